/*
 * Thread named "fonts-androidx" that, once started, sets its own Process priority to 10 before
 * running the task.
 */
package app.font;

import android.os.Process;

public final class FontThread extends Thread {

    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        priority = 10;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
