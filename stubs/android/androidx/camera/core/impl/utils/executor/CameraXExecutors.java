// Stand-in for CameraX's CameraXExecutors: the executors CameraX hands out.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class CameraXExecutors {
    private CameraXExecutors() {
    }

    public static Executor directExecutor() {
        return DirectExecutor.getInstance();
    }
}
