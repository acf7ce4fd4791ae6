// Stand-in for AppCompat's MenuBuilder under a second invented name; one thing with app.dialog.MenuModel.
package menu;

public class MenuModel extends app.dialog.MenuModel {
}
