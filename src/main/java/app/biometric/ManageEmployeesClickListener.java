/*
 * Handles two buttons on the employees screen, chosen by mode. Mode 0 closes the activity. Any
 * other mode only shows a short toast about adding a new employee and adds nothing.
 */
package app.biometric;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import ir.gartario.app.Activity.ManageEmployeesActivity;

public final class ManageEmployeesClickListener implements View.OnClickListener {
    public final int mode;
    public final ManageEmployeesActivity activity;

    public ManageEmployeesClickListener(ManageEmployeesActivity manageEmployeesActivity, int mode) {
        this.mode = mode;
        this.activity = manageEmployeesActivity;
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
                Toast.makeText(activity, "افزودن کارمند جدید", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
