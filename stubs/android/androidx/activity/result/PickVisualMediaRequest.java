// Stand-in for androidx.activity.result's PickVisualMediaRequest: the input of the PickVisualMedia contract
// (ActivityResultContracts.PickVisualMedia), holding the media type asked for.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

public final class PickVisualMediaRequest {
    /** The media type, e.g. PickVisualMedia.ImageOnly.INSTANCE for images only. */
    public PickVisualMedia.VisualMediaType mediaType;
}
