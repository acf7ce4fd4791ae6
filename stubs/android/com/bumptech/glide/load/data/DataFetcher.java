// Stand-in for Glide's DataFetcher: fetches the data of one image source.
package com.bumptech.glide.load.data;

/**
 * Glide's declares loadData, cleanup, cancel, getDataClass and getDataSource; none exist here.
 */
public interface DataFetcher {
}
