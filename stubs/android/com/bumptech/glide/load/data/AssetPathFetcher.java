// Stand-in for Glide's AssetPathFetcher: the DataFetcher of a file in the app's assets; kind tells which of its data (a stream or a file descriptor) it opens.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/**
 * Glide's is abstract, with subclasses per data kind instead.
 */
public class AssetPathFetcher implements DataFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetPathFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
