/*
 * Abstracts keyboard-committed content: its URIs, description, platform object and permission
 * request.
 */
package app.media;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    void requestPermission();
    Uri getLinkUri();
    ClipDescription getDescription();
    Object getInfo();
    Uri getContentUri();
}
