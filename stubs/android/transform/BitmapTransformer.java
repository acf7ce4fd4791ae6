// Stand-in for Glide's ResourceTranscoder for bitmaps (library internal under an invented name).
package transform;

import options.LoadOptions;

import resource.PooledResource;

public interface BitmapTransformer {
    PooledResource transform(PooledResource resource, LoadOptions options);
}
