// Stand-in for CameraX's sequential camera executor (library internal under an invented name).
package app.core;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
