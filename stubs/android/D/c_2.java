// Stand-in for CameraX's direct executor (obfuscated name): runs each task on the calling thread.
package D;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
