// Stand-in for OkHttp's RealConnectionPool.
package connections;

import tasks.TaskScheduler;

public class PooledConnections {
    public final TaskScheduler scheduler;

    public PooledConnections(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
