// Stand-in for AppCompat's MenuBuilder.Callback as the bottom navigation uses it (library internal under an invented name).
package app.dialog;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);

    void onPanelClosed(MenuModel menu);
}
