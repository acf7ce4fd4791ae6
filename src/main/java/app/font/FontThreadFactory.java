/*
 * Makes threads by kind: 0 yields a FontThread, and any other kind yields a thread named
 * "glide-active-resources" whose task is wrapped in PriorityRunnable with argument 1.
 */
package app.font;

import app.core.PriorityRunnable;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public final int kind;

    public FontThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch(this.kind) {
            case 0: {
                return new FontThread(runnable);
            }
            default: {
                return new Thread(new PriorityRunnable(runnable, 1), "glide-active-resources");
            }
        }
    }
}
