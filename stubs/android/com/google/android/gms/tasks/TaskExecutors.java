// Stand-in for Play services' TaskExecutors.
package com.google.android.gms.tasks;

import executor.TaskExecutor;

public final class TaskExecutors {
    /** Runs listeners on the main thread. */
    public static final TaskExecutor MAIN_THREAD = new TaskExecutor();

    private TaskExecutors() {
    }
}
