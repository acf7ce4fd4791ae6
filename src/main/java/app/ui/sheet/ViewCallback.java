/*
 * Base for view listeners: subclasses must handle updates and state changes, while attachment is
 * an optional no-op hook.
 */
package app.ui.sheet;

import android.view.View;

public abstract class ViewCallback {
    public void onViewAttached(View view) {}

    public abstract void onViewUpdated(View view);

    public abstract void onViewStateChanged(View view, int newState);
}
