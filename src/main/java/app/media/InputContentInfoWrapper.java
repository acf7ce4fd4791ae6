/*
 * Adapts the platform InputContentInfo to InputContentSource by forwarding each call to the
 * wrapped object. This lets commitInputContent read the URIs and description and request
 * permission through the interface. It is built either from an existing InputContentInfo passed as
 * Object, or from a content URI, a description and a link URI.
 */
package app.media;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo info;

    /**
     * Any argument that is not an InputContentInfo throws ClassCastException here.
     */
    public InputContentInfoWrapper(Object inputContentInfo) {
        info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public final Object getInfo() {
        // Returns the platform object itself, which commitInputContent casts to Parcelable and
        // stores in the extras.
        return info;
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
