// Stand-in for Play services' task listener queue: the listeners waiting for a task to complete.
package completion;

import java.util.ArrayDeque;

import com.google.android.gms.tasks.Task;

public class TaskCompletion {
    private final ArrayDeque<CompletionListener> queue = new ArrayDeque<>();

    public synchronized void register(CompletionListener listener) {
        queue.add(listener);
    }

    /** Hands task to each waiting listener once, in the order they registered. */
    public void flush(Task task) {
        while (true) {
            CompletionListener listener;
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onTaskComplete(task);
        }
    }
}
