// Stand-in for OkHttp's named thread factory.
package threads;

import java.util.concurrent.ThreadFactory;

public class WorkerThreadFactory implements ThreadFactory {
    public final String name;

    public WorkerThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Daemon is left as inherited; OkHttp's factory sets it from an argument.
        return new Thread(runnable, name);
    }
}
