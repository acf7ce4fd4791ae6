/*
 * Handles Retrofit replies for one of three screens, chosen by kind: 18 handles the OTP
 * verification result, 19 loads the brief list into the home screen, and any other kind fills and
 * caches the profile form. target holds that screen and is cast to the type kind expects, so a
 * mismatched pair fails with ClassCastException when the callback runs. For kinds 18 and 19, a
 * failed call dismisses the loading dialog.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import app.adapter.BriefsAdapter;
import app.adapter.DiffCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DiffUtil.DiffResult;
import app.profile.HomeFragment;
import app.profile.ProfileFragment;
import ir.gartario.app.R;
import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.lib.UserDetails;
import ir.gartario.app.lib.ServerData;
import ir.gartario.app.lib.data_getbriefs;
import ir.gartario.app.model.Briefs_item;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskWrapper implements Callback {

    /**
     * Fixed per instance and read on every callback to pick the branch.
     */
    public final int kind;

    /**
     * The screen the reply is delivered to; it is never cleared after the call completes.
     */
    public Object target;

    public TaskWrapper(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 10 wraps a CameraX frame listener for DispatchCallback's frame-reader role.
    public TaskWrapper(final Object owner, final int kind, final Object listener) {
        this.kind = kind;
        this.target = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kinds 18 and 19 dismiss the loading dialog, and kind 18 logs. Every other kind is
        // treated as the profile request.
        switch (this.kind) {
            case 18:
                ((OtpVerifyActivity) this.target).progressDialog.dismiss();
                // String.valueOf turns a null exception message into the text "null" for the log.
                Log.e("err-res-verify", String.valueOf(t.getMessage()));
                return;
            case 19:
                ((HomeFragment) this.target).progressDialog.dismiss();
                return;
            default:
                // The throwable is passed to the log call so its stack trace is recorded.
                Log.e("ProfileFragment", "Error getting profile", t);
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 18: {
                Log.e("response",response.toString());
                if (response.isSuccessful()) {
                    // Only "success" and "error2" dismiss the loading dialog; any other result
                    // leaves it as it is. An HTTP error status dismisses it too.
                    boolean success = ((ServerData.active) response.body()).getResult().equals("success");
                    OtpVerifyActivity activity = (OtpVerifyActivity) this.target;
                    if (success) {
                        activity.progressDialog.dismiss();
                        // commit writes synchronously, so the verify flag of 1 is stored before
                        // the redirect dialog is shown.
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("verify", 1);
                        editor.commit();
                        // The success dialog shows the server's message under a fixed escaped
                        // title, with a redirect to MainActivity.
                        ir.gartario.app.DialogHelper.showMessage(activity, "\u0645\u0648\u0641\u0642",
                                ((ServerData.active) response.body()).getMessage(), "redirect", MainActivity.class);
                    } else if (((ServerData.active) response.body()).getResult().equals("error2")) {
                        activity.progressDialog.dismiss();
                        // The error2 dialog shows the server's message with no redirect target.
                        ir.gartario.app.DialogHelper.showMessage(activity, "\u062e\u0637\u0627",
                                ((ServerData.active) response.body()).getMessage(), null, null);
                    }
                } else {
                    ((OtpVerifyActivity) this.target).progressDialog.dismiss();
                }
                return;
            }
            case 19: {
                HomeFragment home = (HomeFragment) this.target;
                // Dismissed before any check, so the dialog closes for every reply, including
                // failed ones.
                home.progressDialog.dismiss();
                // Only a successful reply with a non-null body and result "success" replaces the
                // list; anything else keeps the current items.
                if (response.isSuccessful() && response.body() != null
                        && "success".equals(((ServerData.getbriefs) response.body()).getResult())) {
                    ArrayList list = new ArrayList<>();
                    for (data_getbriefs brief : ((ServerData.getbriefs) response.body()).getData()) {
                        String briefFiles = brief.getBrief_files();
                        // PDF briefs get their own icon
                        int icon = briefFiles != null && briefFiles.toLowerCase().endsWith(".pdf") ? R.drawable.file_image2
                                : R.drawable._507665_payment_icon;
                        // Each brief becomes a Briefs_item of title, date, chosen icon and file
                        // path, kept in server order.
                        list.add(new Briefs_item(brief.getTitle(), brief.getBrief_date(), icon, briefFiles));
                    }
                    BriefsAdapter adapter = home.briefsAdapter;
                    // The diff is computed while adapter.items still holds the old entries. The
                    // list is then replaced in place and the changes dispatched to the adapter as
                    // individual updates.
                    DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(adapter, list, 1));
                    ArrayList items = adapter.items;
                    items.clear();
                    items.addAll(list);
                    diff.dispatchUpdatesTo(adapter);
                }
                return;
            }
            default:
                // Only a successful reply with result "success" touches the fragment; any other
                // reply is ignored here.
                if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.profile) response
                        .body())
                        .getResult())) {
                    ProfileFragment fragment = ((ProfileFragment)this.target);
                    // A reply that comes after the view is gone is dropped.
                    if (fragment.binding == null) {
                        return;
                    }
                    ServerData.profile profile = (ServerData.profile) response.body();
                    // Only the first entry of the returned data fills the form; an empty or null
                    // list leaves the fields as they are.
                    if (profile != null && profile.getData() != null && !profile.getData().isEmpty()) {
                        UserDetails data = (UserDetails) profile.getData().get(0);
                        fragment.binding.nameInput.setText(data.getName());
                        fragment.binding.lastNameInput.setText(data.getLastname());
                        fragment.binding.phoneInput.setText(data.getMobile());
                        fragment.binding.birthdateInput.setText(data.getBrithdate());
                        fragment.loadAvatar(data.getAvatar());
                    }
                    if (profile != null && profile.getData() != null && !profile.getData().isEmpty()) {
                        UserDetails data = (UserDetails) profile.getData().get(0);
                        // The same first entry is cached in the private "profile_cache"
                        // preferences. apply writes in the background, unlike the commit used for
                        // kind 18.
                        SharedPreferences.Editor editor = fragment.requireActivity().getSharedPreferences("profile_cache", Context.MODE_PRIVATE).edit();
                        editor.putString("cached_name", data.getName());
                        editor.putString("cached_lastname", data.getLastname());
                        editor.putString("cached_phone", data.getMobile());
                        editor.putString("cached_brithdate", data.getBrithdate());
                        editor.putString("cached_avatar", data.getAvatar());
                        editor.apply();
                    }
                }
                return;
        }
    }
}
