// Stand-in for Material's BottomNavigationMenuView.
package bottomnav;

import android.content.Context;

import navigation.NavMenuView;

public class BottomNavMenuView extends NavMenuView {
    public BottomNavMenuView(Context context) {
        super(context);
    }
}
