// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo.
package app.dialog;

import menu.MenuBuilder;

public class PopupMenuInfo {
    public MenuBuilder menu;
}
