// Stand-in for Material's BottomNavigationMenuView (library internal under an invented name).
package bottomnav;

import android.content.Context;

import navigation.NavMenuView;

public class BottomNavMenuView extends NavMenuView {
    public BottomNavMenuView(Context context) {
        super(context);
    }
}
