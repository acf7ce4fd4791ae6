// Stand-in for AppCompat's MenuItemHoverListener.
package app.callback;

import app.dialog.MenuEntry;
import menu.MenuBuilder;

public interface MenuHoverListener {
    void dispatchDelayed(MenuBuilder menu, MenuEntry item);

    void cancelDispatch(MenuBuilder menu, MenuEntry item);
}
