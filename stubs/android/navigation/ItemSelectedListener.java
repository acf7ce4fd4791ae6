// Stand-in for Material Components' NavigationBarView.OnItemSelectedListener: answers whether a tapped bottom-navigation item becomes the selected one.
package navigation;

import android.view.MenuItem;

public interface ItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
}
