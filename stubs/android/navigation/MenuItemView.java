// Stand-in for Material's NavigationBarItemView.
package navigation;

import android.content.Context;
import android.widget.FrameLayout;

import app.dialog.MenuEntry;

public class MenuItemView extends FrameLayout {
    public MenuEntry itemData;

    public MenuItemView(Context context) {
        super(context);
    }

    public MenuEntry getItemData() {
        return itemData;
    }
}
