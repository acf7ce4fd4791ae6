/*
 * Runs one of three cleanup or error actions when a callback delivers a result, chosen by kind.
 * Kind 0 releases a Surface and its SurfaceTexture. Kind 1 closes a SurfaceOutput and detaches its
 * surface from a DefaultSurfaceProcessor's GL renderer. Any other kind treats the result as a
 * Throwable, records it as a Recorder's audio error and completes a future. The fields first and
 * second hold the objects that kind needs, and only the error branch reads result.
 */
package app.support;

import androidx.camera.core.SurfaceOutput;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.core.util.Consumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class CompositeCallback implements Consumer {

    public final int kind;
    public final Object first, second;

    public CompositeCallback(Object first,int kind,Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object result) {
        // The kind decides how first, second and result are cast, so a kind paired with objects of
        // the wrong types fails with ClassCastException.
        switch (kind) {
            // Kind 0 ignores result and frees both the Surface and the SurfaceTexture it was built
            // on, as paired in MultiTypeHandler.onSurfaceRequested.
            case 0 -> {
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
            }
            case 1 -> {
                var processor = (DefaultSurfaceProcessor) first;
                var p = (SurfaceOutput) second;
                // The output is closed before the map lookup, so it is closed even when its entry
                // was already removed.
                p.close();
                var s = (Surface) processor.mOutputSurfaces.remove(p);
                // The renderer is reset only if p was still mapped to a surface. Removing the
                // entry first means a repeated call skips the renderer.
                if (s != null) {
                    OpenGlRenderer renderer = processor.mGlRenderer;
                    // These checks run before the removal and throw rather than touch the renderer
                    // when their conditions fail.
                    renderer.checkInitializedOrThrow(true);
                    renderer.checkGlThreadOrThrow();
                    renderer.removeOutputSurfaceInternal(s, true);
                }
            }
            default -> {
                var e=(Throwable)result;
                var recorder = (Recorder) first;
                // Only the first error is recorded. Once mAudioErrorCause is set, later failures are ignored.
                if (recorder.mAudioErrorCause == null) {
                    // An EncodeException sets audio state 5 and any other Throwable sets 6, before
                    // the cause is stored and the status event is updated.
                    if (e instanceof EncodeException) {
                        recorder.setAudioState(5);
                    } else {
                        recorder.setAudioState(6);
                    }
                    recorder.mAudioErrorCause = e;
                    recorder.updateInProgressStatusEvent();
                    ((CallbackToFutureAdapter.Completer) second).set(null);
                }
            }
        }

    }
}
