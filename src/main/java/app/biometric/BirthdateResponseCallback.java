/*
 * Serves two callers that share one EditUserFragment. The date picker's choice is written into the
 * fragment's birthdate field, and the fragment's progress dialog is closed once the birthdate
 * request comes back reporting success.
 */
package app.biometric;

import android.util.Log;

import adapters.MultiAdapter;

import calendar.PersianDate;

import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import ir.gartario.app.lib.ServerData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves both the date picker, where onDateSelected fills the birthdate field, and the birthdate request,
 * through onResponse and onFailure.
 */
public final class BirthdateResponseCallback implements PersianPickerListener, Callback {
    public final EditUserFragment fragment;

    @Override
    public final void onDateSelected(MultiAdapter result) {
        EditUserFragment editUserFragment = this.fragment;
        // The parts go in year/month/day order with no padding added, so a pick of 1375, 1, 1
        // gives 1375/1/1.
        editUserFragment.birthdateInput.setText(((PersianDate) result.target).year + "/" + ((PersianDate) result.target).month + "/" + ((PersianDate) result.target).day);
    }

    public BirthdateResponseCallback(EditUserFragment editUserFragment) {
        this.fragment = editUserFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // A network or conversion failure is only logged under the err-res-edituser tag.
        Log.e("err-res-edituser", throwable.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Dismissal needs all three of these: a 2xx response, a body, and a result equal to
        // "success". Any other response does nothing here.
        if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.edit_brithdate) response.body()).getResult())) {
            this.fragment.progressDialog.dismiss();
        }
    }
}
