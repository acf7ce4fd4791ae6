// Stand-in for AppCompat's ActionMenuPresenter.
package app.callback;

import menu.MenuBuilder;
import menu.PresenterCallback;

public class OverflowPresenter {
    public PresenterCallback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
    public boolean overflowShowing;

    /**
     * Reads a plain flag, where AppCompat checks its overflow popup.
     */
    public boolean isOverflowShowing() {
        return overflowShowing;
    }
}
