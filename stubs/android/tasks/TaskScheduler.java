// Stand-in for OkHttp's TaskRunner.
package tasks;

public final class TaskScheduler {
    public static final TaskScheduler DEFAULT = new TaskScheduler();
}
