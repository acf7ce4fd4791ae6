// Stand-in for Glide's ResourceTranscoder for bitmaps.
package transform;

import com.bumptech.glide.load.Options;

import resource.PooledResource;

public interface BitmapTransformer {
    PooledResource transform(PooledResource resource, Options options);
}
