/*
 * Handles HomeFragment clicks, with the action chosen by the mode passed at construction: 0
 * selects the profile tab, 1 opens notifications, and any other value advances the tutorial. Every
 * case reads or changes state held on the owner fragment.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.gartario.app.R;
import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.Activity.NotificationsActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment owner;

    public NavigationClickListener(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.owner = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 acts only when the host is MainActivity, since it reaches into that
                // activity's bottom navigation; other hosts ignore the click.
                if (this.owner.requireActivity() instanceof MainActivity) {
                    ((BottomNavigationView) ((MainActivity) this.owner.requireActivity()).binding.secondaryView).setSelectedItemId(R.id.bottom_navigation_profile);
                    return;
                }
                return;
            case 1:
                Fragment baseFragment = this.owner;
                baseFragment.startActivity(new Intent(baseFragment.requireContext(), NotificationsActivity.class));
                return;
            default:
                HomeFragment homeFragment = this.owner;
                // The step is stored before the range check. For example, on step 2 the click
                // stores 3, which is above 2, so the overlay is removed and showTutorialStep is
                // not called.
                int nextStep = homeFragment.tutorialStep + 1;
                homeFragment.tutorialStep = nextStep;
                // Steps 0 to 2 are shown. The click after step 2 removes the overlay and stores
                // "tutorial_shown", so onViewCreated will not schedule the tutorial again.
                if (nextStep > 2) {
                    homeFragment.binding.root.removeView((ConstraintLayout) homeFragment.tutorialViews.overlayRoot);
                    homeFragment.prefs.edit().putBoolean("tutorial_shown", true).apply();
                    return;
                } else {
                    homeFragment.showTutorialStep();
                    return;
                }
        }
    }
}
