// Stand-in for androidx.core's font request task (library internal under an invented name).
package app.font;

import java.util.concurrent.Callable;

public interface FontTask extends Callable<Object> {
}
