// Stand-in for Glide's AssetUriLoader.
package loaders;

import android.content.res.AssetManager;

public class AssetLoader implements Loader {
    public final AssetManager assetManager;
    public final int kind;
    public final AssetFetcherFactory factory;

    public AssetLoader(AssetManager assetManager, int kind, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.kind = kind;
        this.factory = factory;
    }
}
