// Stand-in for Glide's ModelLoaderFactory (library internal under an invented name).
package loaders;

public interface LoaderFactory {
    Loader createLoader(MultiLoaderFactory factory);
}
