// Stand-in for OkHttp's RealConnectionPool (library internal under an invented name).
package connections;

import tasks.TaskScheduler;

public class PooledConnections {
    public final TaskScheduler scheduler;

    public PooledConnections(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
