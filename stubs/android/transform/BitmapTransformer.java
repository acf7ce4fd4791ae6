// Stand-in for Glide's ResourceTranscoder for bitmaps.
package transform;

import options.Options;

import resource.PooledResource;

public interface BitmapTransformer {
    PooledResource transform(PooledResource resource, Options options);
}
