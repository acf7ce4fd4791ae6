// Stand-in for AppCompat's SubMenuBuilder.
package menu;

import app.dialog.MenuEntry;

public class SubMenuModel extends MenuBuilder {
    public MenuBuilder parent;
    public MenuEntry item;
}
