// Stand-in for AppCompat's MenuPresenter, the type a menu's item actions are performed through (Material's NavigationBarPresenter is one).
package navigation;

/**
 * Declares no methods; AppCompat's MenuPresenter declares initForMenu, updateMenuView and more.
 */
public interface MenuPresenter {
}
