/*
 * Serves ProfileFragment in two roles. As a Persian date picker listener, it writes the chosen
 * date into the birthdate field. As a Retrofit callback, it handles the result of the profile
 * image upload. Both network paths dismiss the fragment's progress dialog first, so the dialog
 * closes whether or not the upload worked.
 */
package app.profile;

import android.util.Log;

import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import adapters.MultiAdapter;
import calendar.PersianDate;

import ir.gartario.app.DialogHelper;

import ir.gartario.app.lib.ServerData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageUploadCallback implements PersianPickerListener, Callback {
    public final ProfileFragment fragment;

    public ImageUploadCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onDateSelected(MultiAdapter date) {
        // The date is joined as year/month/day without zero padding; for example, 1375, 5 and 5
        // give "1375/5/5".
        StringBuilder dateText = new StringBuilder();
        dateText.append(((PersianDate) date.target).year);
        dateText.append("/");
        dateText.append(((PersianDate) date.target).month);
        dateText.append("/");
        dateText.append(((PersianDate) date.target).day);
        fragment.binding.birthdateInput.setText(dateText.toString());
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        ProfileFragment profileFragment = this.fragment;
        profileFragment.progressDialog.dismiss();
        // On a transport failure, the exception is logged and a fixed error dialog is shown.
        Log.e("ProfileFragment", "Error uploading image", th);
        DialogHelper.showMessage(profileFragment.requireContext(), "خطا", "مشکلی در بارگزاری تصویر به وجود آمده است لطفا مجددا امتحان کنید.", null, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ProfileFragment profileFragment = this.fragment;
        profileFragment.progressDialog.dismiss();
        // An unsuccessful HTTP status or an empty body closes the dialog and shows nothing more.
        if (response.isSuccessful() && response.body() != null) {
            ServerData.Upload_Userimage uploadResult = (ServerData.Upload_Userimage) response.body();
            // Only "success" and "error" results are handled: success shows the server message and
            // loads the returned image as the avatar, and error shows the server message. Any
            // other result value is ignored.
            if ("success".equals(uploadResult.getResult())) {
                DialogHelper.showMessage(profileFragment.requireContext(), "موفق", uploadResult.getMessage(), null, null);
                profileFragment.loadAvatar(uploadResult.getUserImage());
            } else if ("error".equals(uploadResult.getResult())) {
                DialogHelper.showMessage(profileFragment.requireContext(), "خطا", uploadResult.getMessage(), null, null);
            }
        }
    }
}
