// Stand-in for Play services' Task: the result of an asynchronous API call and the listeners waiting for it.
package com.google.android.gms.tasks;

import completion.TaskCompletion;

public class Task implements TaskCompletionSource {
    public final TaskCompletion completion = new TaskCompletion();
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Completes the task with a null result (as a Task<Void> does). */
    @Override
    public void complete() {
        setResult(null);
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flush();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        flush();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Hands the task to the registered listeners once it is complete. */
    public void flush() {
        if (isComplete()) {
            completion.flush(this);
        }
    }
}
