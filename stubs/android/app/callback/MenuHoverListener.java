// Stand-in for AppCompat's MenuItemHoverListener (library internal under an invented name).
package app.callback;

import app.dialog.MenuEntry;
import app.dialog.MenuModel;

public interface MenuHoverListener {
    void dispatchDelayed(MenuModel menu, MenuEntry item);

    void cancelDispatch(MenuModel menu, MenuEntry item);
}
