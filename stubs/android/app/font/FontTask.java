// Stand-in for androidx.core's font request task.
package app.font;

import java.util.concurrent.Callable;

public interface FontTask extends Callable<Object> {
}
