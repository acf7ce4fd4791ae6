// Stand-in for Play services' failure listener entry: runs its listener on its executor when the task fails.
package tasks;

import java.util.concurrent.Executor;

import completion.CompletionListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public class ForwardingFailureListener implements CompletionListener {
    public final Executor executor;
    public final OnFailureListener listener;

    public ForwardingFailureListener(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onTaskComplete(Task task) {
        Exception exception = task.getException();
        if (!task.isSuccessful() && exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
    }
}
