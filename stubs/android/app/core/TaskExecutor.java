// Stand-in for CameraX's sequential camera executor.
package app.core;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
