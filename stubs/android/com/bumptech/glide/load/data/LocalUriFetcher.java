// Stand-in for Glide's LocalUriFetcher: the DataFetcher of a local content Uri, opened through a ContentResolver; kind tells which of its data (a stream or a file descriptor) it opens.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Glide's is abstract, with subclasses per data kind instead.
 */
public class LocalUriFetcher implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public LocalUriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }
}
