// Stand-in for AppCompat's Toolbar.ExpandedActionViewMenuPresenter.
package app.callback;

import app.dialog.MenuEntry;

public class ToolbarHolder {
    public MenuEntry item;
}
