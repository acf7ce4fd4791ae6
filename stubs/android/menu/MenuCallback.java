// Stand-in for AppCompat's MenuBuilder.Callback as the Toolbar uses it (library internal under an invented name).
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuClosed(MenuModel menu);
}
