/*
 * Handles the profile edit fragment's clicks, chosen by the mode given at construction. Modes 0
 * and 1 open the system image-only picker through the fragment's launcher. Mode 2 opens a
 * bottom-sheet Persian date picker whose choice fills the birthdate field. Any other mode checks
 * the selected image and the birthdate and then sends the birthdate to the server.
 * BirthdateResponseCallback handles the server reply and dismisses the progress dialog shown
 * before the call.
 */
package app.biometric;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import ir.gartario.app.lib.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EditUserClickListener implements View.OnClickListener {
    public final int mode;
    public final EditUserFragment fragment;

    public EditUserClickListener(EditUserFragment editUserFragment, int mode) {
        this.mode = mode;
        this.fragment = editUserFragment;
    }

    @Override
    public final void onClick(View view) {
        EditUserFragment editUserFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The picked image goes to the result callback the fragment registered with
                // imagePickerLauncher, not to this class.
                PickVisualMedia.ImageOnly mediaType = PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request = new PickVisualMediaRequest();
                request.mediaType = mediaType;
                editUserFragment.imagePickerLauncher.launch(request);
                break;
            case 1:
                PickVisualMedia.ImageOnly mediaType2 = PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request2 = new PickVisualMediaRequest();
                request2.mediaType = mediaType2;
                editUserFragment.imagePickerLauncher.launch(request2);
                break;
            case 2:
                ir.hamsaa.persiandatepicker.PersianDatePickerDialog datePicker = new ir.hamsaa.persiandatepicker.PersianDatePickerDialog(editUserFragment.requireContext());
                datePicker.positiveButtonString = "باشه";
                datePicker.negativeButton = "بیخیال";
                datePicker.todayButtonString = "امروز";
                datePicker.todayButtonVisible = true;
                // The picker offers years from 1300 and opens on 1375/1/1 in the Persian calendar.
                datePicker.minYear = 1300;
                datePicker.maxYear = -1;
                datePicker.initDate.setComponents(1375, 1, 1);
                // typeFace is set through the class, so it applies to every dialog of this type,
                // not just this one.
                ir.hamsaa.persiandatepicker.PersianDatePickerDialog.typeFace = editUserFragment.typeface;
                datePicker.actionTextColor = Color.GRAY;
                datePicker.titleType = 2;
                datePicker.showInBottomSheet = true;
                // The chosen date is written into birthdateInput by BirthdateResponseCallback.onDateSelected,
                // with its three parts joined by slashes.
                datePicker.listener = new BirthdateResponseCallback(editUserFragment);
                datePicker.show();
                break;
            default:
                // A null Editable counts as empty, and surrounding spaces are removed, so a field
                // holding only spaces counts as empty.
                String birthdate = (editUserFragment.birthdateInput.getText() != null ? editUserFragment.birthdateInput.getText().toString() : "").trim();
                // The checks run in order. A missing image shows an error dialog and stops; an
                // empty birthdate then sets an error on the field and stops. Neither path
                // dismisses the fragment.
                if (editUserFragment.selectedImage == null) {
                    ir.gartario.app.DialogHelper.showMessage(editUserFragment.requireContext(), "خطا", "لطفاً تصویر پروفایل خود را انتخاب کنید.", null, null);
                } else if (birthdate.isEmpty()) {
                    editUserFragment.birthdateInput.setError("لطفاً تاریخ تولد را وارد کنید.");
                } else {
                    if (birthdate.trim().isEmpty()) {
                        Toast.makeText(editUserFragment.requireContext(), "لطفا فیلدهای خالی را وارد نمایید.", 0).show();
                    } else {
                        // The progress dialog is shown before the request so that
                        // BirthdateResponseCallback can dismiss it when the server reports
                        // success.
                        editUserFragment.progressDialog.show();
                        editUserFragment.progressDialog.setMessage("لطفا منتظر بمانید ...");
                        // The base URL is read from the api.base.url system property, with a
                        // built-in default. The token is prefixed with "Bearer ", and a new
                        // Retrofit instance is built on each click.
                        new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.example/api/")).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class).editBirthdate("Bearer " + editUserFragment.token, birthdate).enqueue(new BirthdateResponseCallback(editUserFragment));
                    }
                    // The fragment is dismissed right after the request is queued, without waiting
                    // for the reply.
                    editUserFragment.dismiss();
                }
                break;
        }
    }
}
