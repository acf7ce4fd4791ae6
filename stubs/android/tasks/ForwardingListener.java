// Stand-in for Play services' success and complete listener entries: run their listener on its executor when the task completes.
package tasks;

import java.util.concurrent.Executor;

import completion.CompletionListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class ForwardingListener implements CompletionListener {
    public final Executor executor;
    public final OnSuccessListener successListener;
    public final OnCompleteListener completeListener;

    /** Runs listener with the result when the task has succeeded (the byte only tells this form apart). */
    public ForwardingListener(Executor executor, OnSuccessListener listener, byte successOnly) {
        this.executor = executor;
        this.successListener = listener;
        this.completeListener = null;
    }

    /** Runs listener with the task whenever it completes. */
    public ForwardingListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.successListener = null;
        this.completeListener = listener;
    }

    @Override
    public void onTaskComplete(Task task) {
        if (completeListener != null) {
            executor.execute(() -> completeListener.onComplete(task));
        } else if (task.isSuccessful()) {
            executor.execute(() -> successListener.onSuccess(task.getResult()));
        }
    }
}
