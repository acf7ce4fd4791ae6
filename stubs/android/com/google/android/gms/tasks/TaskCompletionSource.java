// Stand-in for Play services' TaskCompletionSource: completes the task it stands for.
package com.google.android.gms.tasks;

public interface TaskCompletionSource {
    void complete();
}
