/*
 * Serves MainActivity both as the bottom-navigation listener and as the confirm action for logout,
 * reading the activity's fragments, fragment manager, preferences and currentTab directly. Tab
 * switches rely on currentTab naming the fragment now shown, and each switch updates it.
 */
package app.biometric;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import ir.gartario.app.R;

import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.MainActivity;

/**
 * The main screen's bottom navigation: switches the tabs, and logs the user out when onConfirm()
 * is invoked.
 */
public final class MainNavigationListener implements navigation.ItemSelectedListener, app.callbacks.ConfirmCallback {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The bottom navigation's selection: the home and profile tabs hide the fragment shown and
     * show the chosen one (true marks the tab selected); exit asks first and leaves the
     * selection as it is.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = this.activity;
        int id = item.getItemId();
        if (id == R.id.bottom_navigation_home || id == R.id.bottom_navigation_profile) {
            Fragment next = id == R.id.bottom_navigation_home ? activity.homeFragment : activity.profileFragment;
            FragmentTransaction transaction = new FragmentTransaction(activity.fragmentManager);
            // Only the shown tab is hidden, so currentTab must already be a fragment added to the
            // manager. Reselecting the same tab hides and then shows it, so it stays shown.
            transaction.hide(activity.currentTab);
            transaction.show(next);
            transaction.commitInternal(false);
            // Updated so the next switch hides this tab.
            activity.currentTab = next;
            return true;
        }
        if (id == R.id.bottom_navigation_exit) {
            // Passing this makes onConfirm the action taken on a yes answer.
            ir.gartario.app.DialogHelper.showConfirm(activity, "خروج", "آیا مطمئن هستید که می‌خواهید از حساب خود خارج شوید؟", this);
        }
        // Returns false for exit and for any other id, so the bar keeps its current selection.
        return false;
    }

    @Override
    public void onConfirm() {
        MainActivity mainActivity = this.activity;
        // Clear the stored session and return to a fresh login screen
        mainActivity.preferences.edit().clear().apply();
        Intent intent = new Intent(mainActivity, Login.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity, so Back from the login screen
        // cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }
}
