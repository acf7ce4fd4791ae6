// Stand-in for Glide's Resource.
package resource;

/**
 * Lacks getResourceClass and getSize, which Glide's Resource also declares.
 */
public interface PooledResource {
    Object get();

    void recycle();
}
