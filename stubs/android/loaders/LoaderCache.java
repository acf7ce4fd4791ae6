// Stand-in for Glide's ModelCache: a bounded cache.
package loaders;

public class LoaderCache extends androidx.collection.LruCache {
    public LoaderCache(int maxSize) {
        super(maxSize);
    }
}
