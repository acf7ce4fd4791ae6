// Stand-in for Material's NavigationBarPresenter: controller is its menu.
package navigation;

import menu.MenuBuilder;

public class NavigationBarPresenter implements MenuPresenter {
    public MenuBuilder controller;
}
