// Stand-in for Material's NavigationBarMenuView.
package navigation;

import android.content.Context;
import android.widget.LinearLayout;

import app.dialog.MenuEntry;

public class NavMenuView extends LinearLayout {
    public NavigationBarPresenter presenter;
    public MenuPresenter menu;
    public MenuEntry checkedItem;

    public NavMenuView(Context context) {
        super(context);
    }

    public void setCheckedItem(MenuEntry item) {
        if (checkedItem != null) {
            checkedItem.checked = false;
        }
        item.checked = true;
        checkedItem = item;
    }
}
