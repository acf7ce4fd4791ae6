// Stand-in for Play services' internal task listener entry: told when its task is complete.
package completion;

import com.google.android.gms.tasks.Task;

public interface CompletionListener {
    void onTaskComplete(Task task);
}
