/*
 * Serves EditProfile in two roles. As the date-picker listener, it writes the chosen date into the
 * birth-date field. As the Retrofit callback for the avatar upload, it dismisses the progress
 * dialog and reports the result. On success the returned image URL goes to loadAvatarFromUrl.
 */
package app.biometric;

import android.util.Log;

import adapters.MultiAdapter;
import calendar.PersianDate;
import ir.gartario.app.Activity.EditProfile;
import ir.gartario.app.lib.ServerData;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadImageCallback implements PersianPickerListener, Callback {
    public final EditProfile profile;

    public UploadImageCallback(EditProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onDateSelected(MultiAdapter date) {
        // Month and day are not zero-padded here, unlike the biometric screen, so 1375, 5, 5
        // becomes 1375/5/5.
        profile.birthDateInput.setText(((PersianDate) date.target).year + "/" + ((PersianDate) date.target).month + "/" + ((PersianDate) date.target).day);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        profile.progressDialog.dismiss();
        Log.e("EditProfile", "Error uploading image", th);
        ir.gartario.app.DialogHelper.showMessage(profile, "خطا", "مشکلی در بارگزاری تصویر به وجود آمده است لطفا مجددا امتحان کنید.", null, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        profile.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ServerData.Upload_Userimage uploadUserimage = (ServerData.Upload_Userimage) response.body();
            // Only a "success" result reloads the avatar, and an "error" result shows the server
            // message. Any other result, or a non-2xx reply, ends silently once the dialog is
            // dismissed.
            if ("success".equals(uploadUserimage.getResult())) {
                ir.gartario.app.DialogHelper.showMessage(profile, "موفق", uploadUserimage.getMessage(), null, null);
                profile.loadAvatarFromUrl(uploadUserimage.getUserImage());
            } else {
                if (response.isSuccessful() && response.body() != null && "error".equals(((ServerData.Upload_Userimage) response.body()).getResult())) {
                    ir.gartario.app.DialogHelper.showMessage(profile, "خطا", uploadUserimage.getMessage(), null, null);
                }
            }
        }
    }
}
