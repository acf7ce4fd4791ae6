// Stand-in for AppCompat's MenuItemImpl.
package app.dialog;

public class MenuEntry {
    public int id;
    public boolean enabled = true;
    public boolean checkable;
    public boolean checked;
    public boolean actionViewExpanded;
    public Runnable action;

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Runs the item's action; false when it has none. */
    public boolean invoke() {
        // AppCompat's invoke also tries the click listener, menu callback, intent and action
        // provider; this only runs action.
        if (action == null) {
            return false;
        }
        action.run();
        return true;
    }

    public boolean collapseActionView() {
        boolean wasExpanded = actionViewExpanded;
        actionViewExpanded = false;
        return wasExpanded;
    }
}
