// Stand-in for AppCompat's CascadingMenuPopup delayed submenu opening.
package app.dialog;

import menu.MenuBuilder;

public final class SubmenuOpenTask implements Runnable {
    public final Object owner;
    public final PopupMenuInfo nextInfo;
    public final MenuEntry item;
    public final MenuBuilder menu;

    public SubmenuOpenTask(Object owner, PopupMenuInfo nextInfo, MenuEntry item, MenuBuilder menu) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    /** Closes the next shown menu, then runs the hovered item's action. */
    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.menu.close(false);
        }
        // AppCompat performs the action only for enabled items that have a submenu; here any
        // enabled item runs.
        if (item.enabled) {
            menu.performItemAction(item, null, 4);
        }
    }
}
