package app.biometric;

import android.view.View;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import ir.gartario.app.lib.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Click handler for the edit-user fragment. Modes 0 and 1 launch the same image picker, mode 2
 * opens the birthdate picker, and any other mode submits the birthdate.
 */
public final class EditUserClickListener implements View.OnClickListener {
    public final int mode;
    public final EditUserFragment fragment;

    public EditUserClickListener(EditUserFragment editUserFragment, int i) {
        this.mode = i;
        this.fragment = editUserFragment;
    }

    @Override
    public final void onClick(View view) {
        EditUserFragment editUserFragment = this.fragment;
        switch (this.mode) {
            case 0:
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
                ir.hamsaa.persiandatepicker.i_2 datePicker = new ir.hamsaa.persiandatepicker.i_2(editUserFragment.requireContext());
                datePicker.b = "باشه";
                datePicker.c = "بیخیال";
                datePicker.j = "امروز";
                datePicker.k = true;
                datePicker.h = 1300;
                datePicker.e = -1;
                datePicker.i.setComponents(1375, 1, 1);
                ir.hamsaa.persiandatepicker.i_2.v = editUserFragment.typeface;
                datePicker.l = -7829368;
                datePicker.t = 2;
                datePicker.u = true;
                // The chosen date is written into birthdateInput by BirthdateResponseCallback.a,
                // with its three parts joined by slashes.
                datePicker.d = new BirthdateResponseCallback(editUserFragment);
                datePicker.a();
                break;
            default:
                // A null text counts as empty, and the value is trimmed before it is checked or
                // sent.
                String birthdate = (editUserFragment.birthdateInput.getText() != null ? editUserFragment.birthdateInput.getText().toString() : "").trim();
                // A profile image must be chosen before the birthdate is checked, although only
                // the token and birthdate are sent below.
                if (editUserFragment.selectedImage == null) {
                    ir.gartario.app.DialogHelper.showMessage(editUserFragment.requireContext(), "خطا", "لطفاً تصویر پروفایل خود را انتخاب کنید.", null, null);
                } else if (birthdate.isEmpty()) {
                    editUserFragment.birthdateInput.setError("لطفاً تاریخ تولد را وارد کنید.");
                } else {
                    if (birthdate.trim().isEmpty()) {
                        Toast.makeText(editUserFragment.requireContext(), "لطفا فیلدهای خالی را وارد نمایید.", 0).show();
                    } else {
                        editUserFragment.progressDialog.show();
                        editUserFragment.progressDialog.setMessage("لطفا منتظر بمانید ...");
                        // The reply goes to BirthdateResponseCallback.onResponse, which acts only
                        // on a "success" result.
                        new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.example/api/")).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class).editBirthdate("Bearer " + editUserFragment.token, birthdate).enqueue(new BirthdateResponseCallback(editUserFragment));
                    }
                    editUserFragment.dismiss();
                }
                break;
        }
    }
}
