// Stand-in for AppCompat's MenuPresenter.Callback (library internal under an invented name).
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onMenuModeChange(MenuModel menu);
}
