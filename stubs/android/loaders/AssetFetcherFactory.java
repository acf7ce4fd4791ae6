// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package loaders;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager assetManager, String path);
}
