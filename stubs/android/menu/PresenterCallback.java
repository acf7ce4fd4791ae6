// Stand-in for AppCompat's MenuPresenter.Callback (library internal under an invented name).
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
