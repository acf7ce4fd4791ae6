// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (library internal under an invented name).
package loaders;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager assetManager, String path);
}
