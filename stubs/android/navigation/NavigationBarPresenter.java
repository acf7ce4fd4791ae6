// Stand-in for Material's NavigationBarPresenter: controller is its menu.
package navigation;

import app.dialog.MenuModel;

public class NavigationBarPresenter implements MenuPresenter {
    public MenuModel controller;
}
