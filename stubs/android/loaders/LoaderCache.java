// Stand-in for Glide's ModelCache (library internal under an invented name): a bounded cache.
package loaders;

public class LoaderCache extends V0.o0_2 {
    public LoaderCache(int maxSize) {
        super(maxSize);
    }
}
