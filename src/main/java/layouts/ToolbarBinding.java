/*
 * Pairs two views from an inflated layout with a kind number. bind looks up the toolbar's back
 * icon and title and throws at once if either id is absent, rather than returning a binding with a
 * null view.
 */
package layouts;

import android.view.View;

import ir.gartario.app.R;

/**
 * A two-view binding. Kind 1 is the toolbar include (bind): the back icon and the title. Kind 2 is
 * the main screen: its root and its bottom navigation bar.
 */
public final class ToolbarBinding {
    public static final int KIND_TOOLBAR = 1;

    /** The back icon (kind 1) or the root (kind 2). */
    public final View primaryView;
    public final int kind;
    /** The title (kind 1) or the bottom navigation bar (kind 2). */
    public final View secondaryView;

    /**
     * Does no lookups, so a kind-2 binding is built by passing the root and the navigation bar
     * directly.
     */
    public ToolbarBinding(View primaryView, int kind, View secondaryView) {
        this.primaryView = primaryView;
        this.kind = kind;
        this.secondaryView = secondaryView;
    }

    public static ToolbarBinding bind(View toolbar) {
        int id = R.id.iv_back;
        View backButton = toolbar.findViewById(id);
        if (backButton != null) {
            id = R.id.toolbar_title;
            View title = toolbar.findViewById(id);
            if (title != null) {
                return new ToolbarBinding(backButton, KIND_TOOLBAR, title);
            }
        }
        // id holds whichever lookup ran last, so the message names the missing view: the back icon
        // if the first lookup failed, otherwise the title.
        throw new NullPointerException("Missing required view with ID: ".concat(toolbar.getResources().getResourceName(id)));
    }
}
