/*
 * Gathers the root layout, toolbar and list of one inflated screen into final fields, so the two
 * screens that share this layout reach their views without repeated lookups. The constructor only
 * stores its arguments.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.ToolbarBinding;

/**
 * View binding shared by the identity verification and subscription status screens
 * (activity_identity_verification, activity_subscription_status): toolbar and list.
 */
public final class IdentityVerificationBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final RecyclerView recycler;

    public IdentityVerificationBinding(ConstraintLayout root, ToolbarBinding toolbar, RecyclerView recycler) {
        this.root = root;
        this.toolbar = toolbar;
        this.recycler = recycler;
    }
}
