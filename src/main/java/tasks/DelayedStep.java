/*
 * Runs a step that a screen posted with a delay, with kind choosing which screen type owner is
 * cast to. Both branches check that their screen is still usable before touching its views, since
 * the delay may outlast it. Kind 11 builds the tutorial overlay, stores its views on the fragment
 * and starts at step 0. Kind 9 re-enables the biometric screen's buttons and swaps the upload card
 * for the approved card. Any other kind does nothing.
 */
package tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.callback.TutorialOverlayBinding;
import app.profile.HomeFragment;
import app.profile.NavigationClickListener;

import ir.gartario.app.DialogHelper;

import ir.gartario.app.Activity.BiometricAuthActivity;

import ir.gartario.app.R;

/**
 * Delayed steps posted by screens, picked by kind. Kind 11 starts the home tab's first-launch
 * tutorial: it lays the overlay over the home view and shows step 0. Kind 9 ends the biometric
 * screen's test-account upload.
 */
public final class DelayedStep implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedStep(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                HomeFragment home = (HomeFragment) owner;
                // The fragment may be gone by the time the delay is over.
                if (!home.isAdded() || home.binding == null) {
                    return;
                }
                FrameLayout root = home.binding.root;
                // Inflated with attachToRoot false so that the params can be chosen in addView.
                // Match-parent params make it cover the whole root, and adding it last draws it
                // above the existing children.
                View overlay = LayoutInflater.from(root.getContext()).inflate(R.layout.tutorial_overlay, root, false);
                root.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                // tutorialViews and tutorialStep are both assigned before showTutorialStep is
                // called below, so the step shown starts from index 0 on this fresh overlay.
                home.tutorialViews = new TutorialOverlayBinding(overlay, overlay.findViewById(R.id.tutorial_spotlight),
                        overlay.findViewById(R.id.tutorial_card), overlay.findViewById(R.id.tutorial_title),
                        overlay.findViewById(R.id.tutorial_body), overlay.findViewById(R.id.tutorial_action));
                // The overlay takes every touch, so only its action button works while it shows.
                overlay.setClickable(true);
                home.tutorialStep = 0;
                home.showTutorialStep();
                ((View) home.tutorialViews.actionButton).setOnClickListener(new NavigationClickListener(home, 2));
                return;
            }
            case 9: {
                // The test account's upload ends here instead of the server's merge and review: the
                // wait stands for the face check, then the screen shows the approved state.
                BiometricAuthActivity activity = (BiometricAuthActivity) owner;
                // Dismissed before the liveness check, so the dialog closes even when the screen
                // is already finishing.
                activity.progressDialog.dismiss();
                if (activity.isFinishing() || activity.isDestroyed() || activity.binding == null) {
                    return;
                }
                // Both buttons are enabled again and the approved card replaces the upload card.
                // No server reply is involved in this path.
                activity.binding.recordButton.setEnabled(true);
                activity.binding.sendVideoButton.setEnabled(true);
                activity.binding.uploadCard.setVisibility(View.GONE);
                activity.binding.approvedCard.setVisibility(View.VISIBLE);
                activity.updateStatusColors("approved");
                DialogHelper.showMessage(activity, "موفق", "احراز هویت با موفقیت انجام شد.", null, null);
                return;
            }
            default:
                return;
        }
    }
}
