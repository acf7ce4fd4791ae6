package app.support;

import androidx.camera.core.ImageInfo;

import androidx.camera.core.impl.CameraCaptureResult;

/**
 * Forwards getTimestamp() to the wrapped source and keeps no state of its own.
 */
public final class LongDelegate implements ImageInfo {

    public final CameraCaptureResult source;

    public LongDelegate(CameraCaptureResult source) {
        this.source = source;
    }

    @Override
    public final long getTimestamp() {
        return source.getTimestamp();
    }
}
