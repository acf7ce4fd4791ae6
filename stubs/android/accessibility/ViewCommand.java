// Stand-in for androidx.core's AccessibilityViewCommand (library internal under an invented name).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
