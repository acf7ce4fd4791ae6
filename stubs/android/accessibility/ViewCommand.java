// Stand-in for androidx.core's AccessibilityViewCommand.
package accessibility;

import android.view.View;

public interface ViewCommand {
    /**
     * Takes no arguments, unlike androidx's perform(view, arguments).
     */
    boolean perform(View view);
}
