// Stand-in for Material Components' BottomNavigationView: a horizontal bar with one item view per entry of the menu named by app:menu; a tap or setSelectedItemId asks the listener and selects the item when it answers true.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import navigation.ItemSelectedListener;

public class BottomNavigationView extends LinearLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /** The item-selected listener (selectedListener). */
    public ItemSelectedListener O;

    private final Menu menu;
    private int selectedItemId;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = menuResource(attrs);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        buildItemViews();
    }

    /** The app:menu attribute; found by name too, in case the namespace was rewritten to the app's package. */
    private static int menuResource(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        int res = attrs.getAttributeResourceValue(RES_AUTO, "menu", 0);
        for (int i = 0; res == 0 && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                res = attrs.getAttributeResourceValue(i, 0);
            }
        }
        return res;
    }

    private void buildItemViews() {
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            TextView view = new TextView(getContext());
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setClickable(true);
            view.setOnClickListener(v -> select(item));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // As in the library, the first item starts selected without asking the listener.
        if (menu.size() > 0) {
            markSelected(menu.getItem(0));
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.O = listener;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /** Like a tap on the item with this id; unknown ids do nothing. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    private void select(MenuItem item) {
        if (O == null || O.onNavigationItemSelected(item)) {
            markSelected(item);
        }
    }

    private void markSelected(MenuItem item) {
        selectedItemId = item.getItemId();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem other = menu.getItem(i);
            other.setChecked(other == item);
            getChildAt(i).setSelected(other == item);
        }
    }
}
