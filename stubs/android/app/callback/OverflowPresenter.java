// Stand-in for AppCompat's ActionMenuPresenter (library internal under an invented name).
package app.callback;

import menu.MenuBuilder;
import menu.PresenterCallback;

public class OverflowPresenter {
    public PresenterCallback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
    public boolean overflowShowing;

    public boolean isOverflowShowing() {
        return overflowShowing;
    }
}
