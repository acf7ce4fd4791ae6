// Stand-in for Glide's DiskCacheStrategy: nothing is cached on disk here, so only NONE is declared.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
