package app.biometric;

import android.util.Log;

import ir.gartario.app.lib.ServerData$edit_brithdate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves both the date picker, where a fills the birthdate field, and the birthdate request,
 * through onResponse and onFailure.
 */
public final class BirthdateResponseCallback implements A3.a_2, Callback {
    public final EditUserFragment fragment;

    @Override
    public final void a(o1.d_2 result) {
        EditUserFragment editUserFragment = this.fragment;
        editUserFragment.birthdateInput.setText(((B3.a_2) result.L).b + "/" + ((B3.a_2) result.L).c + "/" + ((B3.a_2) result.L).d);
    }

    public BirthdateResponseCallback(EditUserFragment editUserFragment) {
        this.fragment = editUserFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // A failed call is only logged.
        Log.e("err-res-edituser", throwable.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Only a successful reply with a body whose result is "success" reaches the progress
        // dialog. Any other reply changes nothing.
        if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData$edit_brithdate) response.body()).getResult())) {
            this.fragment.progressDialog.u();
        }
    }
}
