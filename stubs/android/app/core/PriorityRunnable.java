// Stand-in for Glide's background-priority runnable wrapper.
package app.core;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public PriorityRunnable(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
