// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (library internal under an invented name).
package app.dialog;

import menu.MenuBuilder;

public class PopupMenuInfo {
    public MenuBuilder menu;
}
