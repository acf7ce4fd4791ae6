/*
 * Holds an admin list screen's views in final fields that the constructor sets once, without
 * checking any of them.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import layouts.ToolbarBinding;

/**
 * View binding of the two admin list screens (activity_manage_companies and
 * activity_manage_employees): toolbar, add button and list.
 */
public final class ListScreenBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton addButton;
    public final ToolbarBinding toolbar;
    public final RecyclerView recycler;

    /**
     * The add button comes before the toolbar here, unlike the field order in
     * IdentityVerificationBinding, so callers must follow this signature.
     */
    public ListScreenBinding(ConstraintLayout root, FloatingActionButton addButton, ToolbarBinding toolbar,
            RecyclerView recycler) {
        this.root = root;
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.recycler = recycler;
    }
}
