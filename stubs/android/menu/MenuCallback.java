// Stand-in for AppCompat's MenuBuilder.Callback, as the Toolbar and the bottom navigation use it.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
