// Stand-in for CameraX's DirectExecutor: runs each task on the calling thread.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    private static final DirectExecutor INSTANCE = new DirectExecutor();

    static Executor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
