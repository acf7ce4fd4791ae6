/*
 * Opens one of six screens from the admin dashboard when a view is clicked, chosen by an action id
 * fixed at construction. Each click builds an explicit Intent with the dashboard activity as
 * context and starts it. Nothing here finishes the dashboard, so it stays on the back stack.
 */
package app.biometric;

import android.content.Intent;
import android.view.View;

import ir.gartario.app.Activity.AdminDashboardActivity;
import ir.gartario.app.Activity.IdentityVerificationActivity;
import ir.gartario.app.Activity.ManageCompaniesActivity;
import ir.gartario.app.Activity.ManageEmployeesActivity;
import ir.gartario.app.Activity.ReportsActivity;
import ir.gartario.app.Activity.SubscriptionStatusActivity;
import ir.gartario.app.Activity.UserPasswordChangeActivity;

public final class AdminDashboardClickListener implements View.OnClickListener {
    /**
     * Selects the target screen; ids 0 to 4 each have their own screen.
     */
    public final int actionId;
    public final AdminDashboardActivity activity;

    public AdminDashboardClickListener(AdminDashboardActivity adminDashboardActivity, int actionId) {
        this.actionId = actionId;
        this.activity = adminDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        AdminDashboardActivity adminDashboardActivity = this.activity;
        switch (this.actionId) {
            case 0:
                adminDashboardActivity.startActivity(new Intent(adminDashboardActivity, ManageEmployeesActivity.class));
                return;
            case 1:
                adminDashboardActivity.startActivity(new Intent(adminDashboardActivity, ManageCompaniesActivity.class));
                return;
            case 2:
                adminDashboardActivity.startActivity(new Intent(adminDashboardActivity, SubscriptionStatusActivity.class));
                return;
            case 3:
                adminDashboardActivity.startActivity(new Intent(adminDashboardActivity, IdentityVerificationActivity.class));
                return;
            case 4:
                adminDashboardActivity.startActivity(new Intent(adminDashboardActivity, UserPasswordChangeActivity.class));
                return;
            // Any id outside 0 to 4, negative ones included, falls through to the reports screen,
            // so an unexpected id opens reports instead of failing.
            default:
                adminDashboardActivity.startActivity(new Intent(adminDashboardActivity, ReportsActivity.class));
                return;
        }
    }
}
