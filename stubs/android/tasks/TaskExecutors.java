// Stand-in for Play services' TaskExecutors.
package tasks;

import executor.TaskExecutor;

public final class TaskExecutors {
    /** Runs listeners on the main thread. */
    public static final TaskExecutor DEFAULT = new TaskExecutor();

    private TaskExecutors() {
    }
}
