// Stand-in for Glide's UriLoader.LocalUriFetcherFactory.
package loaders;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createUriFetcher(Uri uri);
}
