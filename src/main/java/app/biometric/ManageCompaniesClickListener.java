/*
 * Handles two buttons on the companies screen, chosen by mode. Mode 0 closes the activity. Any
 * other mode only shows a short toast about adding a new company and adds nothing.
 */
package app.biometric;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import ir.gartario.app.Activity.ManageCompaniesActivity;

public final class ManageCompaniesClickListener implements View.OnClickListener {
    public final int mode;
    public final ManageCompaniesActivity activity;

    public ManageCompaniesClickListener(ManageCompaniesActivity manageCompaniesActivity, int mode) {
        this.mode = mode;
        this.activity = manageCompaniesActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Finishing returns to whichever screen is below this one.
                activity.finish();
                break;
            default:
                Toast.makeText(activity, "افزودن شرکت جدید", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
