/*
 * Handles ProfileFragment clicks, with the action chosen by the mode passed at construction. Mode
 * 0 opens a Persian date picker whose listener writes the birthdate field. Mode 1 checks the four
 * profile fields and sends an edit request. Mode 2 hides the keyboard, modes 3 and 4 both call
 * pickImage, and any other mode opens the admin dashboard.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import callbacks.ProfileUpdateCallback;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.gartario.app.Activity.AdminDashboardActivity;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;

import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileFragment owner;

    public ProfileClickListener(ProfileFragment profileFragment, int mode) {
        this.mode = mode;
        this.owner = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ProfileFragment profileFragment = this.owner;
                PersianDatePickerDialog datePicker = new PersianDatePickerDialog(profileFragment.requireContext());
                // The picker opens as a bottom sheet at 1375/5/5, with the earliest selectable
                // year 1300 and a visible today button.
                datePicker.positiveButtonString = "باشه";
                datePicker.negativeButton = "بیخیال";
                datePicker.todayButtonString = "امروز";
                datePicker.todayButtonVisible = true;
                datePicker.minYear = 1300;
                datePicker.maxYear = -1;
                datePicker.maxMonth = -2;
                datePicker.maxDay = -3;
                datePicker.initDate.setComponents(1375, 5, 5);
                // typeFace is static, so setting it here changes the font for every
                // PersianDatePickerDialog, not just this one.
                PersianDatePickerDialog.typeFace = profileFragment.typeface;
                datePicker.actionTextColor = Color.GRAY;
                datePicker.titleType = 2;
                datePicker.showInBottomSheet = true;
                // ImageUploadCallback serves as the date listener here; its onDateSelected fills
                // the birthdate input.
                datePicker.listener = new ImageUploadCallback(profileFragment);
                datePicker.show();
                return;
            case 1:
                ProfileFragment profileFragment2 = this.owner;
                // requireNonNull throws if a field's text is null. Each value is trimmed, so an
                // input holding only spaces counts as empty.
                String name = Objects.requireNonNull(profileFragment2.binding.nameInput.getText()).toString().trim();
                String lastName = Objects.requireNonNull(profileFragment2.binding.lastNameInput.getText()).toString().trim();
                String birthdate = Objects.requireNonNull(profileFragment2.binding.birthdateInput.getText()).toString().trim();
                String phone = Objects.requireNonNull(profileFragment2.binding.phoneInput.getText()).toString().trim();
                // If any field is empty, a toast is shown and no request is sent.
                if (name.isEmpty() || lastName.isEmpty() || birthdate.isEmpty() || phone.isEmpty()) {
                    profileFragment2.showToast("لطفا فیلدهای خالی را وارد نمایید.");
                    return;
                }
                // The progress dialog is shown before the call is queued; the callback is built
                // with the same values that were sent.
                profileFragment2.progressDialog.show();
                profileFragment2.progressDialog.setMessage("لطفا منتظر بمانید ...");
                profileFragment2.api.editUser("Bearer " + profileFragment2.token, name, lastName, birthdate, phone).enqueue(new ProfileUpdateCallback(profileFragment2, name, lastName, birthdate, phone, 7));
                return;
            case 2:
                Fragment baseFragment = this.owner;
                // If no view has focus, there is no window token to close the keyboard with, so
                // nothing happens.
                View currentFocus = baseFragment.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) baseFragment.requireActivity().getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    return;
                }
                return;
            case 3:
                this.owner.pickImage();
                return;
            case 4:
                this.owner.pickImage();
                return;
            default:
                Fragment baseFragment2 = this.owner;
                baseFragment2.startActivity(new Intent(baseFragment2.requireContext(), AdminDashboardActivity.class));
                return;
        }
    }
}
