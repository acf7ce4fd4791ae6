// Stand-in for OkHttp's TaskRunner (library internal under an invented name).
package tasks;

public final class TaskScheduler {
    public static final TaskScheduler DEFAULT = new TaskScheduler();
}
