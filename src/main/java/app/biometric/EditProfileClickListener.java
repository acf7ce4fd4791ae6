/*
 * Dispatches clicks on the profile-edit screen by the mode fixed at construction. Mode 0 opens a
 * Persian date picker for the birth date, 1 closes the screen, 2 checks and submits the profile, 3
 * hides the soft keyboard, and 4 or any other value starts the image-pick flow. Each instance
 * serves one view, and all work reads from or calls into the EditProfile it holds.
 */
package app.biometric;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import callbacks.ProfileUpdateCallback;
import ir.gartario.app.Activity.EditProfile;

import java.util.Objects;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final EditProfile profile;

    public EditProfileClickListener(EditProfile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        EditProfile editProfile = this.profile;
        switch (this.mode) {
            case 0: {
                // The picker starts at 1375/5/5 with a minimum year of 1300, and its selection is
                // written to the birth-date field by UploadImageCallback.
                ir.hamsaa.persiandatepicker.PersianDatePickerDialog persianDatePicker = new ir.hamsaa.persiandatepicker.PersianDatePickerDialog(editProfile);
                persianDatePicker.positiveButtonString = "باشه";
                persianDatePicker.negativeButton = "بیخیال";
                persianDatePicker.todayButtonString = "امروز";
                persianDatePicker.todayButtonVisible = true;
                persianDatePicker.minYear = 1300;
                persianDatePicker.maxYear = -1;
                persianDatePicker.maxMonth = -2;
                persianDatePicker.maxDay = -3;
                persianDatePicker.initDate.setComponents(1375, 5, 5);
                // typeFace is static on the dialog class, so this font also applies to any picker
                // opened later.
                ir.hamsaa.persiandatepicker.PersianDatePickerDialog.typeFace = editProfile.typeface;
                persianDatePicker.actionTextColor = Color.GRAY;
                persianDatePicker.titleType = 2;
                persianDatePicker.showInBottomSheet = true;
                persianDatePicker.listener = new UploadImageCallback(editProfile);
                persianDatePicker.show();
            } break;


            case 1: {
                editProfile.finish();
            } break;


            case 2: {
                // requireNonNull throws if a field's text is null rather than treating it as
                // empty. After trimming, a field holding only spaces counts as empty and blocks
                // submission.
                String firstNameStr = Objects.requireNonNull(editProfile.firstNameInput.getText()).toString().trim();
                String lastNameStr = Objects.requireNonNull(editProfile.lastNameInput.getText()).toString().trim();
                String birthDateStr = Objects.requireNonNull(editProfile.birthDateInput.getText()).toString().trim();
                String phoneStr = Objects.requireNonNull(editProfile.phoneInput.getText()).toString().trim();
                if (!firstNameStr.isEmpty() && !lastNameStr.isEmpty() && !birthDateStr.isEmpty() && !phoneStr.isEmpty()) {
                    editProfile.progressDialog.show();
                    editProfile.progressDialog.setMessage("لطفا منتظر بمانید ...");
                    // The same trimmed values go both to the request and to ProfileUpdateCallback,
                    // here created with mode 6.
                    String token = "Bearer " + editProfile.token;
                    editProfile.apiService.editUser(token, firstNameStr, lastNameStr, birthDateStr, phoneStr).enqueue(new ProfileUpdateCallback(editProfile, firstNameStr, lastNameStr, birthDateStr, phoneStr, 6));
                } else {
                    editProfile.showToast("لطفا فیلدهای خالی را وارد نمایید.");
                }
            } break;


            case 3: {
                View currentFocus = editProfile.getCurrentFocus();
                // Hiding needs the focused view's window token; with no focused view nothing is
                // hidden.
                if (currentFocus != null) {
                    ((InputMethodManager) editProfile.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            } break;


            case 4: {
                editProfile.requestPermissionAndPickImage();
            } break;


            default: {
                editProfile.requestPermissionAndPickImage();
            } break;
        }
    }
}
