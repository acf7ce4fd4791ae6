// Stand-in for AppCompat's MenuBuilder: a menu that can be closed and runs its items' actions.
package menu;

import app.dialog.MenuEntry;
import navigation.MenuPresenter;

public class MenuBuilder {
    private boolean closed;

    /** A plain menu is its own root. */
    public MenuBuilder getRoot() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }

    /** Runs the item's own action; false when the item is missing or disabled. */
    public boolean performItemAction(MenuEntry item, MenuPresenter presenter, int flags) {
        return item != null && item.enabled && item.invoke();
    }
}
