/*
 * Handles the save reply for whichever screen sent it, with kind selecting how owner is cast to
 * get its context and loading dialog. Every reply first closes the loading dialog. For the profile
 * tab, nothing more happens if the fragment is no longer added. A success stores the values sent
 * with the request, not any returned by the server, then shows the server's message.
 */
package callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.media.LoadingDialog;
import app.profile.ProfileFragment;

import ir.gartario.app.DialogHelper;

import ir.gartario.app.Activity.EditProfile;
import ir.gartario.app.lib.ServerData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the profile save (edit_user), picked by kind: 6 for the EditProfile screen, 7 for the
 * profile tab. A saved profile also replaces the cached values that both screens show first.
 */
public final class ProfileUpdateCallback implements Callback<ServerData.edituser> {
    public final Object owner;
    public final String name;
    public final String lastname;
    /**
     * Spelled as in the cache key cached_brithdate.
     */
    public final String brithdate;
    public final String mobile;
    public final int kind;

    public ProfileUpdateCallback(Object owner, String name, String lastname, String brithdate, String mobile, int kind) {
        this.owner = owner;
        this.name = name;
        this.lastname = lastname;
        this.brithdate = brithdate;
        this.mobile = mobile;
        this.kind = kind;
    }

    private Context context() {
        // Any kind other than 6 is read as the ProfileFragment.
        return kind == 6 ? (EditProfile) owner : ((ProfileFragment) owner).requireContext();
    }

    private LoadingDialog loading() {
        return kind == 6 ? ((EditProfile) owner).progressDialog : ((ProfileFragment) owner).progressDialog;
    }

    @Override
    public void onResponse(Call<ServerData.edituser> call, Response<ServerData.edituser> response) {
        loading().dismiss();
        // Checked before context(), because requireContext throws on a detached fragment.
        if (kind == 7 && !((ProfileFragment) owner).isAdded()) {
            return;
        }
        Context context = context();
        ServerData.edituser body = response.body();
        if (response.isSuccessful() && body != null && "success".equals(body.getResult())) {
            SharedPreferences.Editor editor = context.getSharedPreferences("profile_cache", Context.MODE_PRIVATE).edit();
            editor.putString("cached_name", name);
            editor.putString("cached_lastname", lastname);
            editor.putString("cached_phone", mobile);
            editor.putString("cached_brithdate", brithdate);
            editor.apply();
            DialogHelper.showMessage(context, "موفق", body.getMessage(), null, null);
        } else if (body != null && "error".equals(body.getResult())) {
            DialogHelper.showMessage(context, "خطا", body.getMessage(), null, null);
        }
    }

    @Override
    public void onFailure(Call<ServerData.edituser> call, Throwable t) {
        loading().dismiss();
        // Logged before the attached check, so the error is recorded even when no dialog can be
        // shown.
        Log.e(kind == 6 ? "EditProfile" : "ProfileFragment", "Error updating profile", t);
        if (kind == 7 && !((ProfileFragment) owner).isAdded()) {
            return;
        }
        DialogHelper.showMessage(context(), "خطا", "خطا در برقراری ارتباط با سرور", null, null);
    }
}
