// Stand-in for AppCompat's Toolbar.ExpandedActionViewMenuPresenter (library internal under an invented name).
package app.callback;

import app.dialog.MenuEntry;

public class ToolbarHolder {
    public MenuEntry item;
}
