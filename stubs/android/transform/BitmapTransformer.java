// Stand-in for Glide's ResourceTranscoder for bitmaps (library internal under an invented name).
package transform;

import options.Options;

import resource.PooledResource;

public interface BitmapTransformer {
    PooledResource transform(PooledResource resource, Options options);
}
