// Stand-in for AppCompat's MenuPresenter.Callback.
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
