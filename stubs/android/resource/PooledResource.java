// Stand-in for Glide's Resource (library internal under an invented name).
package resource;

public interface PooledResource {
    Object get();

    void recycle();
}
