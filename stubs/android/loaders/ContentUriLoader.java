// Stand-in for Glide's UriLoader.
package loaders;

public class ContentUriLoader implements Loader {
    public final UriFetcherFactory factory;

    public ContentUriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
