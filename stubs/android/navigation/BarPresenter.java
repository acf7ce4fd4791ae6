// Stand-in for Material's NavigationBarPresenter (library internal under an invented name): controller is its menu.
package navigation;

import app.dialog.MenuModel;

public class BarPresenter implements ItemMenu {
    public MenuModel controller;
}
