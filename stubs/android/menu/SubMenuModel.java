// Stand-in for AppCompat's SubMenuBuilder (library internal under an invented name).
package menu;

import app.dialog.MenuEntry;

public class SubMenuModel extends MenuBuilder {
    public MenuBuilder parent;
    public MenuEntry item;
}
