// Stand-in for Glide's BytesResource.
package bytes;

import resource.PooledResource;

public final class ByteArrayResource implements PooledResource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
