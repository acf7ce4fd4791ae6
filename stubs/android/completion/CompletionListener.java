// Stand-in for Play services' internal task listener entry: told when its task is complete.
package completion;

import tasks.Task;

public interface CompletionListener {
    void onTaskComplete(Task task);
}
