// Stand-in for Material's NavigationBarPresenter as a MenuPresenter (library internal under an invented name).
package navigation;

public interface ItemMenu {
}
