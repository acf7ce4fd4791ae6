// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (library internal under an invented name).
package app.dialog;

public class PopupMenuInfo {
    public MenuModel menu;
}
