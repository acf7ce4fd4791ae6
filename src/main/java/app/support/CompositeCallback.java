package app.support;

import J.q_2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class CompositeCallback implements y0.a_2 {

    public final int kind;
    public final Object first, second;

    public CompositeCallback(Object first,int kind,Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(Object result) {
        // Only the default branch reads result, which it casts to Throwable.
        switch (kind) {
            case 0 -> {
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
            }
            case 1 -> {
                var e = (J.i_2) first;
                var p = (q_2) second;
                p.close();
                var s = (Surface) e.h_2.remove(p);
                // The pipeline is reset only if p was still mapped to a surface. Removing the
                // entry first means a repeated call skips the pipeline.
                if (s != null) {
                    J.k_2 pipeline = e.a;
                    pipeline.d(true);
                    pipeline.c();
                    pipeline.q(s, true);
                }
            }
            default -> {
                var e=(Throwable)result;
                var videoRecording = (N.E_2) first;
                // Only the first error is recorded. Once R is set, later failures are ignored.
                if (videoRecording.R == null) {
                    if (e instanceof U.i_2) {
                        videoRecording.x(5);
                    } else {
                        videoRecording.x(6);
                    }
                    videoRecording.R = e;
                    videoRecording.H();
                    ((CallbackToFutureAdapter.Completer) second).set(null);
                }
            }
        }

    }
}
