/*
 * Bundles many small callbacks and adapters into one object that holds a fixed kind and a target.
 * Each method casts target to the type that role needs and delegates to it, or reacts to it. The
 * Retrofit methods onResponse and onFailure are the largest part. For each screen they dismiss
 * loading UI, show dialogs or toasts, fill views from the reply, and route to the next activity.
 * The other methods wrap camera readers, zoom ranges, quirks and device objects, forward menu and
 * content callbacks, and send binder transactions to remote services.
 */
package app.callback;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Range;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Surface;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.BarChart;

import app.adapter.DiffCallback;
import app.binding.HomeBinding;
import app.biometric.EditUserFragment;
import app.media.LoadingDialog;
import app.profile.HomeFragment;
import app.profile.PersianValueFormatter;
import app.transport.ParcelCodec;
import app.transport.RemoteServiceProxy;
import app.ui.PendingRunnable;
import app.ui.TaskWrapper;
import assembly.Assembled;
import assembly.Part;
import camera.compat.CharacteristicsWrapper;
import camera.compat.DeviceApi28;
import camera.compat.DeviceBase;
import camera.config.RequestOptions;
import camera.core.CameraLog;
import camera.core.Frame;
import camera.impl.FrameListener;
import camera.impl.FrameReader;
import camera.ranges.DefaultRanges;
import camera.ranges.ProfileBackedRanges;
import camera.session.OpenerImpl;
import camera.session.SessionController;
import camera.session.SessionStates;
import camera.session.ZoomSupport;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing.EasingFunction;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Utils;
import client.ServiceClient;
import client.ServiceProxy;
import androidx.core.view.ContentInfoCompat.Compat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DiffUtil.DiffResult;
import events.ChangeListener;
import exec.HandlerWrapper;
import fragment.ManagerMenuProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import imaging.ForwardingReader;
import inject.InstanceProvider;
import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.Activity.EditProfile;
import ir.gartario.app.Activity.Forget_password;
import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.R;
import ir.gartario.app.Splash.Splash;
import ir.gartario.app.lib.BriefsItem;
import ir.gartario.app.lib.DataFish;
import ir.gartario.app.lib.ServerData;
import ir.gartario.app.lib.UserDetails;
import ir.gartario.app.model.Briefs_item;
import ir.gartario.app.model.Category;
import menu.MenuCallback;
import menu.MenuBuilder;
import menu.PresenterCallback;
import menu.SubMenuModel;
import quirks.CaptureQuirk;
import quirks.QuirkTable;
import quirks.SessionQuirk;
import quirks.SurfaceQuirk;
import remote.CallDescriptor;
import remote.RemoteCall;
import request.RequestPayload;
import androidx.core.content.res.ResourcesCompat;
import smsretriever.ParcelHelper;
import smsretriever.RetrieverApi;
import smsretriever.RetrieverCallback;
import smsretriever.RetrieverClient;
import smsretriever.RetrieverServiceProxy;
import source.Source;
import com.google.android.gms.tasks.TaskCompletionSource;
import util.Preconditions;
import futures.FutureCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class serves many unrelated roles, and kind picks the role. Every method casts target to the
 * type its kind expects, so a method reached with the wrong kind throws ClassCastException. Kinds
 * seen here: 3 CallDescriptor, 5 RequestPayload, 6 zoom Range, 8 SessionController, 11 device
 * wrapper, 14 profile-backed ranges, 17 and 18 quirks, 19 EditProfile, 20 Forget_password, 21
 * OtpVerifyActivity, 22 EditUserFragment, 23 HomeFragment, and 28 ContentInfo. In the Retrofit
 * callbacks, any other kind is treated as Splash.
 */
public class DispatchCallback implements PresenterCallback, FutureCallback, MenuCallback, RemoteCall, ZoomSupport, Compat, Callback, InstanceProvider, FrameReader, ChangeListener
{
    /**
     * Picks the dynamic-range helper for a camera. On API 33 or higher it reads the available
     * dynamic range profiles and, when the device reports them, wraps them in a kind 14 object
     * around ProfileBackedRanges. Below API 33, or when the key is absent, it returns
     * DefaultRanges.DEFAULT.
     */
    public static DispatchCallback dynamicRangesFrom(CharacteristicsWrapper characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        DispatchCallback ranges = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                // This state check always passes here, because it sits inside the sdkInt >= 33
                // branch.
                Preconditions.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdkInt >= 33);
                ranges = new DispatchCallback(14, new ProfileBackedRanges(dynamicRangeProfiles));
            }
        }
        // ranges is still null below API 33 or when the characteristics returned no profiles, so
        // both cases share the default.
        if (ranges == null) {
            return DefaultRanges.DEFAULT;
        }
        return ranges;
    }

    /**
     * The body is empty, so any throwable passed in is dropped.
     */
    private final void ignoreError(Throwable th) {
    }

    @Override
    public final void addListener(FrameListener listener, Executor executor) {
        // The caller's listener is not registered directly. A TaskWrapper of kind 10 holds this
        // object and the listener, and that wrapper is what goes to the forwarding reader with the
        // caller's executor.
        TaskWrapper wrapper = new TaskWrapper(this, 10, listener);
        ((ForwardingReader) this.target).addListener(wrapper, executor);
    }

    @Override
    public final void applyZoomRatio(RequestOptions options) {
        // Sets the zoom ratio to exactly 1.0 on every call, whatever range this object holds.
        options.set(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(1.0f));
    }

    @Override
    public final void close() {
        ((ForwardingReader) this.target).close();
    }

    /**
     * This getter and the surface, index, max-count and limit getters near it just forward to the
     * ForwardingReader target. They are only valid for an object built with such a target.
     */
    @Override
    public final int getCount() {
        return ((ForwardingReader) this.target).getCount();
    }

    @Override
    public final Surface getSurface() {
        return ((ForwardingReader) this.target).getSurface();
    }

    @Override
    public final int getIndex() {
        return ((ForwardingReader) this.target).getIndex();
    }

    @Override
    public final int getMaxCount() {
        return ((ForwardingReader) this.target).getMaxCount();
    }

    @Override
    public final int getLimit() {
        return ((ForwardingReader) this.target).getLimit();
    }

    @Override
    public final Frame getPendingRequest() {
        // When the reader has no pending request, checkState gets false and reports the message.
        // The throw null after it ends the method with a NullPointerException if checkState
        // returns, so callers never receive null.
        Frame request = ((ForwardingReader) this.target).getPendingRequest();
        if (request == null) {
            Preconditions.checkState("Pending request should not be null", false);
            throw null;
        }
        return request;
    }

    @Override
    public final Frame getLatestRequest() {
        // Same guard as getPendingRequest, with the same message, applied to the latest request.
        Frame request = ((ForwardingReader) this.target).getLatestRequest();
        if (request == null) {
            Preconditions.checkState("Pending request should not be null", false);
            throw null;
        }
        return request;
    }

    @Override
    public final void reset() {
        ((ForwardingReader) this.target).reset();
    }

    @Override
    public final String toString() {
        // Only kind 28 gives its own text, which wraps the ContentInfo's string form. Every other
        // kind falls back to Object.toString.
        switch (this.kind) {
            case 28:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Ignores the event for every kind.
     */
    @Override
    public final void onEmpty() {
    }

    /**
     * Ignores the capture result for every kind.
     */
    @Override
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public final void onFailure(Throwable th) {
        // Only kind 8 reacts. While holding the session lock it stops the opener, then closes the
        // session when the state ordinal is 3, 5 or 6 and the failure is not a cancellation.
        // Example: ordinal 5 with an IOException logs and closes. Ordinal 5 with a
        // CancellationException, or ordinal 4 with any error, only stops the opener.
        switch (this.kind) {
            case 8:
                SessionController session = (SessionController) this.target;
                // Stopping the opener, reading the state and closing all run under session.lock,
                // so other code using that lock cannot change the state between the check and the
                // close.
                synchronized (session.lock) {
                    ((OpenerImpl) session.opener.target).stop();
                    int state = SessionStates.ordinalOf(session.state);
                    if ((state == 3 || state == 5 || state == 6) && !(th instanceof CancellationException)) {
                        CameraLog.warn("CaptureSession", "Opening session with fail ".concat(SessionStates.nameOf(((SessionController) this.target).state)), th);
                        ((SessionController) this.target).closeSession();
                    }
                }
                return;
            default:
                // Other kinds ignore the failure.
                return;
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // target must be a Toolbar. The providers' menus are prepared again only when there is no
        // presenter or its overflow is not showing, so an open overflow menu is not rebuilt under
        // the user. Each provider is cast to ManagerMenuProvider.
        Toolbar toolbar = (Toolbar) this.target;
        OverflowPresenter presenter = toolbar.mMenuView.mPresenter;
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (Object provider : toolbar.mMenuHostHelper.mMenuProviders) {
                ((ManagerMenuProvider) provider).manager.prepareMenu();
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Returns false for every item, so selection is never marked as handled here.
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu, passing false. The close is then passed on
        // to the presenter's own callback when one is set.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parent.getRoot().close(false);
        }
        PresenterCallback callback = ((OverflowPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final ClipData getClip() {
        // Like getFlags, getWrapped and getSource, this reads from the kind 28 ContentInfo target.
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    /**
     * Ignores the flag change for every kind.
     */
    @Override
    public void onFlagChanged(int i2) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Returns false without other work when the menu is the presenter's own menu. Any other
        // menu is cast to SubMenuModel, and its item id is saved as openSubMenuId before the
        // presenter's callback decides the result. With no callback, the result is false.
        OverflowPresenter presenter = (OverflowPresenter) this.target;
        if (menu == presenter.menu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuModel) menu).item.id;
        PresenterCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Ignores the state change for every kind.
     */
    @Override
    public void onStateChanged(int i2) {
    }

    /**
     * Ignores progress updates for every kind.
     */
    @Override
    public void onProgress(int i2, float f2) {
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Network failures are handled per screen. Kinds 19 to 23 each cast target to their own
        // screen, and any other kind is treated as the splash screen.
        switch (this.kind) {
            case 19:
                // Kind 19 only logs, so the profile form keeps whatever it showed before.
                Log.e("EditProfile", "Error getting profile", th);
                return;
            case 20:
                ((Forget_password) this.target).submitButton.setEnabled(true);
                Forget_password activity = (Forget_password) this.target;
                activity.progressDialog.dismiss();
                Log.e("err-res-forget", String.valueOf(th.getMessage()));
                ir.gartario.app.DialogHelper.showMessage(activity, "\u062e\u0637\u0627",
                        "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
                        null, null);
                return;
            case 21:
                ((OtpVerifyActivity) this.target).progressDialog.dismiss();
                Log.e("err-res-verify", String.valueOf(th.getMessage()));
                return;
            case 22:
                ((EditUserFragment) this.target).progressDialog.dismiss();
                Log.e("ERRor Failure", String.valueOf(th.getMessage()));
                ir.gartario.app.DialogHelper.showMessage(((EditUserFragment) this.target).requireContext(), "\u062e\u0637\u0627",
                        "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc \u062a\u0635\u0648\u06cc\u0631 \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f\u0647 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f.",
                        null, null);
                return;
            case 23:
                // binding is null once the fragment's view is gone, so the shimmer and list are
                // touched only while it exists. When it exists, the list becomes visible again and
                // the shimmer stops.
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomeBinding binding = homeFragment.binding;
                if (binding != null) {
                    binding.shimmerViewContainer.stopShimmer();
                    homeFragment.binding.shimmerViewContainer.setVisibility(View.GONE);
                    homeFragment.binding.listBriefs.setVisibility(View.VISIBLE);
                }
                // The dialog is dismissed even when the view is gone. The toast is limited to an
                // attached fragment, because requireContext throws when the fragment is not
                // attached.
                homeFragment.progressDialog.dismiss();
                if (homeFragment.isAdded()) {
                    Toast.makeText(homeFragment.requireContext(),
                            "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                // On the splash screen a network failure still moves on to MainActivity, unless
                // the activity is already finishing or destroyed. In that case nothing happens.
                Splash splash = (Splash) this.target;
                if (!splash.isFinishing() && !splash.isDestroyed()) {
                    splash.startActivity(new Intent(splash, MainActivity.class));
                    splash.finish();
                }
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Server replies are routed by kind, each to the matching screen. Kind 19 acts only on a
        // successful reply with a non-null body whose result is "success". Any other reply returns
        // without touching the form.
        switch (this.kind) {
            case 19:
                if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.profile) response.body()).getResult())) {
                    EditProfile editProfile = (EditProfile) this.target;
                    ServerData.profile profile = (ServerData.profile) response.body();
                    // First pass: each input is overwritten only when its text differs from the
                    // server value. The avatar is loaded and saved under "last_avatar" only when
                    // it is non-null and differs from the stored one. A null, blank or "null"
                    // avatar shows the default image. Example: a null avatar skips loading and
                    // sets the default drawable.
                    if (profile != null && profile.getData() != null && !profile.getData().isEmpty()) {
                        UserDetails user = (UserDetails) profile.getData().get(0);
                        if (!Objects.equals(editProfile.firstNameInput.getText().toString(), user.getName())) {
                            editProfile.firstNameInput.setText(user.getName());
                        }
                        if (!Objects.equals(editProfile.lastNameInput.getText().toString(), user.getLastname())) {
                            editProfile.lastNameInput.setText(user.getLastname());
                        }
                        if (!Objects.equals(editProfile.phoneInput.getText().toString(), user.getMobile())) {
                            editProfile.phoneInput.setText(user.getMobile());
                        }
                        if (!Objects.equals(editProfile.birthDateInput.getText().toString(), user.getBrithdate())) {
                            editProfile.birthDateInput.setText(user.getBrithdate());
                        }
                        String lastAvatar = editProfile.prefs.getString("last_avatar", "");
                        String avatar = user.getAvatar();
                        if (avatar != null && !avatar.equals(lastAvatar)) {
                            editProfile.loadAvatarFromUrl(avatar);
                            editProfile.prefs.edit().putString("last_avatar", avatar).apply();
                        } else if (avatar == null || avatar.trim().isEmpty() || "null".equalsIgnoreCase(avatar.trim())) {
                            editProfile.avatarView.setImageResource(R.drawable.default_avatar);
                        }
                    }
                    if (profile != null && profile.getData() != null && !profile.getData().isEmpty()) {
                        UserDetails user = (UserDetails) profile.getData().get(0);
                        // Caches the five user values in the private "profile_cache" preferences.
                        // apply writes them in the background.
                        SharedPreferences.Editor editor = editProfile.getSharedPreferences("profile_cache", Context.MODE_PRIVATE).edit();
                        editor.putString("cached_name", user.getName());
                        editor.putString("cached_lastname", user.getLastname());
                        editor.putString("cached_phone", user.getMobile());
                        editor.putString("cached_brithdate", user.getBrithdate());
                        editor.putString("cached_avatar", user.getAvatar());
                        editor.apply();
                    }
                    // profile is non-null here because the body was checked at the top. This pass
                    // loads the avatar and sets all four inputs without comparing them to the
                    // current text.
                    if (profile.getData() != null && !profile.getData().isEmpty()) {
                        UserDetails user = (UserDetails) profile.getData().get(0);
                        editProfile.loadAvatarFromUrl(user.getAvatar());
                        editProfile.firstNameInput.setText(user.getName());
                        editProfile.lastNameInput.setText(user.getLastname());
                        editProfile.phoneInput.setText(user.getMobile());
                        editProfile.birthDateInput.setText(user.getBrithdate());
                        return;
                    }
                    return;
                }
                return;
            case 20:
                // Kind 20 logs the raw response before looking at it.
                Log.d("response", response.toString());
                if (response.isSuccessful()) {
                    // A successful reply is branched on its result field. "success" dismisses the
                    // dialog and shows the server message with "redirect" and the Login class,
                    // leaving the submit button disabled. "error" re-enables the button, dismisses
                    // the dialog and shows the server message. Any other result returns with the
                    // dialog still open.
                    if (((ServerData.forget_password) response.body()).getResult().equals("success")) {
                        ((Forget_password) this.target).progressDialog.dismiss();
                        Log.e("forget_res", ((ServerData.forget_password) response.body()).getMessage());
                        Forget_password forget_password = (Forget_password) this.target;
                        String title = "\u0645\u0648\u0641\u0642";
                        String message = ((ServerData.forget_password) response.body()).getMessage();
                        Class<Login> nextScreen = Login.class;
                        ir.gartario.app.DialogHelper.showMessage(forget_password, title, message, "redirect", nextScreen);
                        return;
                    } else if (((ServerData.forget_password) response.body()).getResult().equals("error")) {
                        String message = ((ServerData.forget_password) response.body()).getMessage();
                        ((Forget_password) this.target).submitButton.setEnabled(true);
                        ((Forget_password) this.target).progressDialog.dismiss();
                        Forget_password activity = (Forget_password) this.target;
                        String errorTitle = "\u062e\u0637\u0627";
                        ir.gartario.app.DialogHelper.showMessage(activity, errorTitle, message, null, null);
                        return;
                    } else {
                        return;
                    }
                }
                // An HTTP error status ends the wait, so the user can send again.
                ((Forget_password) this.target).submitButton.setEnabled(true);
                ((Forget_password) this.target).progressDialog.dismiss();
                return;
            case 21:
                Log.e("response", response.toString());
                // Both "success" and "error2" dismiss the loading dialog, and so does an HTTP error
                // status. Any other result leaves it running.
                if (response.isSuccessful()) {
                    // "success" shows the server message under the success title, and "error2"
                    // shows it under the error title. Both dismiss the dialog first, in the
                    // context of the activity target.
                    if (((ServerData.sendsms) response.body()).getResult().equals("success")) {
                        ((OtpVerifyActivity) this.target).progressDialog.dismiss();
                        Context context = (Context) this.target;
                        String successTitle = "\u0645\u0648\u0641\u0642";
                        String message = ((ServerData.sendsms) response.body()).getMessage();
                        ir.gartario.app.DialogHelper.showMessage(context, successTitle, message, null, null);
                        return;
                    } else if (((ServerData.sendsms) response.body()).getResult().equals("error2")) {
                        ((OtpVerifyActivity) this.target).progressDialog.dismiss();
                        ir.gartario.app.DialogHelper.showMessage((Context) this.target, "\u062e\u0637\u0627", ((ServerData.sendsms) response.body()).getMessage(), null, null);
                        return;
                    } else {
                        return;
                    }
                }
                ((OtpVerifyActivity) this.target).progressDialog.dismiss();
                return;
            case 22:
                ((EditUserFragment) this.target).progressDialog.dismiss();
                if (!response.isSuccessful() || response.body() == null) {
                    ir.gartario.app.DialogHelper.showMessage(((EditUserFragment) this.target).requireContext(), "\u062e\u0637\u0627",
                            "\u067e\u0627\u0633\u062e \u0633\u0631\u0648\u0631 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.",
                            null, null);
                    return;
                } else if ("success".equals(((ServerData.Upload_Userimage) response.body()).getResult())) {
                    ir.gartario.app.DialogHelper.showMessage(((EditUserFragment) this.target).requireContext(), "\u0645\u0648\u0641\u0642", ((ServerData.Upload_Userimage) response.body()).getMessage(), null, null);
                    return;
                } else {
                    ir.gartario.app.DialogHelper.showMessage(((EditUserFragment) this.target).requireContext(), "\u062e\u0637\u0627", ((ServerData.Upload_Userimage) response.body()).getMessage(), null, null);
                    return;
                }
            // The shimmer is hidden and the dialog closed before the outcome is checked. This way
            // success, 401 and other errors all leave the loading state off. When the view is
            // already gone, that is all: the reply is dropped.
            case 23:
                HomeFragment homeFragment = (HomeFragment) this.target;
                HomeBinding binding = homeFragment.binding;
                if (binding != null) {
                    binding.shimmerViewContainer.stopShimmer();
                    homeFragment.binding.shimmerViewContainer.setVisibility(View.GONE);
                    homeFragment.binding.listBriefs.setVisibility(View.VISIBLE);
                }
                homeFragment.progressDialog.dismiss();
                if (binding == null) {
                    return;
                }
                // The user data is shown only for a successful reply with a body whose result is
                // "success". Otherwise a 401 logs the user out, and any other reply shows a toast
                // if the fragment is attached.
                if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.GetBriefs2) response.body()).getResult())) {
                    DataFish data = ((ServerData.GetBriefs2) response.body()).getData();
                    // Greeting and subtitle are filled only when the user record exists. They are
                    // built by joining the name fields, and the post and workplace, with fixed
                    // text.
                    if (data.getUsers() != null) {
                        homeFragment.binding.greeting.setText(" \u0633\u0644\u0627\u0645 " + data.getUsers().getName() + " " + data.getUsers().getLastname());
                        homeFragment.binding.subtitle.setText(data.getUsers().getPost() + " \u062f\u0631 " + data.getUsers().getWorkplace());
                    }
                    // avatarUrl is stored on the fragment even when it is null, so it always
                    // reflects the latest reply.
                    String avatarValue = (data.getUsers() != null) ? data.getUsers().getAvatar() : null;
                    homeFragment.avatarUrl = avatarValue;
                    if (avatarValue != null && !avatarValue.trim().isEmpty() && !"null".equalsIgnoreCase(homeFragment.avatarUrl.trim()) && !homeFragment.avatarUrl.equals("NULL")) {
                        String avatarUrl = homeFragment.avatarUrl;
                        // Checked again before drawing, because the fragment may have been
                        // detached. If parsing or setProfileImage throws, the error is logged and
                        // the default avatar is shown.
                        if (homeFragment.isAdded() && homeFragment.binding != null) {
                            if (avatarUrl != null && !avatarUrl.trim().isEmpty() && !"null".equalsIgnoreCase(avatarUrl.trim()) && !"NULL".equals(avatarUrl)) {
                                try {
                                    homeFragment.setProfileImage(Uri.parse(avatarUrl));
                                } catch (Exception e) {
                                    Log.e("HomeFragment", "Error parsing avatar URL: ".concat(avatarUrl), e);
                                    homeFragment.binding.userimageItem.setImageResource(R.drawable.default_avatar);
                                }
                            } else {
                                homeFragment.binding.userimageItem.setImageResource(R.drawable.default_avatar);
                            }
                        }
                    } else {
                        // No usable avatar yet: ask the user to complete the profile
                        EditUserFragment dialog = new EditUserFragment();
                        // The profile dialog is added through the child fragment manager with the
                        // tag "UserInfoDialogFragment". It is first marked as not dismissed and
                        // shown by this code, then committed with reordering allowed.
                        FragmentManager manager = homeFragment.getChildSupportFragmentManager();
                        dialog.dismissed = false;
                        dialog.shownByMe = true;
                        FragmentTransaction transaction = new FragmentTransaction(manager);
                        transaction.mReorderingAllowed = true;
                        transaction.doAddOp(0, dialog, "UserInfoDialogFragment", 1);
                        transaction.commitInternal(false);
                    }
                    // Each brief becomes a list item. The icon depends only on whether the file
                    // name ends in ".pdf", ignoring case. Example: "Report.PDF" gets file_image2,
                    // while "scan.jpg" or a null file name gets the payment icon.
                    List<BriefsItem> briefs = data.getBriefs();
                    ArrayList briefItems = new ArrayList();
                    for (BriefsItem briefsItem : briefs) {
                        String briefFiles = briefsItem.getBriefFiles();
                        Briefs_item briefs_item = new Briefs_item(briefsItem.getTitle(), briefsItem.getBriefDate(), (briefFiles == null || !briefFiles.toLowerCase().endsWith(".pdf")) ? R.drawable._507665_payment_icon : R.drawable.file_image2, briefFiles);
                        briefItems.add(briefs_item);
                    }
                    // The diff is calculated before the adapter's list is cleared and refilled,
                    // and dispatched after. The adapter then gets change notifications that match
                    // the new contents, not a full reset.
                    DiffResult briefsDiff = DiffUtil.calculateDiff(new DiffCallback(homeFragment.briefsAdapter, briefItems, 1));
                    List items = homeFragment.briefsAdapter.items;
                    items.clear();
                    items.addAll(briefItems);
                    briefsDiff.dispatchUpdatesTo(homeFragment.briefsAdapter);
                    ArrayList yearChips = new ArrayList();
                    // One category chip is made per year in the reply, labelled with the year's
                    // decimal text.
                    for (Integer year : data.getBriefDate()) {
                        yearChips.add(new Category(year.toString(), R.drawable.avatar));
                    }
                    // Pad the category row with empty placeholders up to five entries
                    if (yearChips.size() > 0 && yearChips.size() < 5) {
                        // Example: three years give 5 - 3 = 2 blank placeholders, for five chips
                        // in all. With no years, or with five or more, nothing is added.
                        for (int size = 5 - yearChips.size(); size > 0; size--) {
                            yearChips.add(new Category("", R.drawable.avatar, true));
                        }
                    }
                    // The category list is swapped in the same order as the briefs: diff first,
                    // then clear and fill, then dispatch.
                    DiffResult categoriesDiff = DiffUtil.calculateDiff(new DiffCallback(homeFragment.categoryAdapter, yearChips, 0));
                    List chips = homeFragment.categoryAdapter.categories;
                    chips.clear();
                    chips.addAll(yearChips);
                    categoriesDiff.dispatchUpdatesTo(homeFragment.categoryAdapter);
                    // The chart is built only while the view binding is still present.
                    HomeBinding chartBinding = homeFragment.binding;
                    if (chartBinding != null) {
                        Typeface typeface = ResourcesCompat.getFont(homeFragment.requireContext(), R.font.vazirmatn);
                        Random random = new Random();
                        ArrayList bars = new ArrayList();
                        // Five bars at x = 1 to 5. Each height is nextFloat() * 30 + 70, so it
                        // lies in [70, 100). Example: nextFloat() of 0.5 gives 85.
                        for (int month = 1; month <= 5; month++) {
                            bars.add(new BarEntry((float) month, random.nextFloat() * 30.0f + 70.0f));
                        }
                        BarDataSet dataSet = new BarDataSet(bars, "\u062f\u0631\u06cc\u0627\u0641\u062a\u06cc \u0645\u0627\u0647\u0627\u0646\u0647");
                        // Five colours are given, one for each of the five bars in order.
                        dataSet.setColors(Color.parseColor("#FF5722"), Color.parseColor("#4CAF50"), Color.parseColor("#005FAF"), Color.parseColor("#E91E63"), Color.parseColor("#9C27B0"));
                        dataSet.setValueTextColor(homeFragment.requireContext().getColor(R.color.colorPrimary));
                        // The value label size is 10 dp, converted to pixels for this screen's
                        // density.
                        dataSet.valueTextSize = Utils.convertDpToPixel(10.0f);
                        if (typeface != null) {
                            dataSet.valueTypeface = typeface;
                        }
                        // The value labels, x axis and left axis each get a PersianValueFormatter
                        // bound to the fragment, with modes 0, 1 and 2 in turn.
                        dataSet.valueFormatter = new PersianValueFormatter(homeFragment, 0);
                        BarData barData = new BarData(dataSet);
                        BarChart barChart = chartBinding.chart;
                        barChart.setData(barData);
                        // Chart fields are set directly. The description, legend and right axis
                        // are turned off, and grid lines are removed from the x axis and left
                        // axis.
                        barChart.getDescription().mEnabled = false;
                        barChart.getLegend().mEnabled = false;
                        barChart.getAxisRight().mEnabled = false;
                        barChart.getXAxis().mPosition = 2;
                        barChart.getXAxis().mDrawGridLines = false;
                        barChart.getAxisLeft().mDrawGridLines = false;
                        if (typeface != null) {
                            barChart.getXAxis().mTypeface = typeface;
                            barChart.getAxisLeft().mTypeface = typeface;
                        }
                        barChart.getXAxis().mAxisValueFormatter = new PersianValueFormatter(homeFragment, 1);
                        barChart.getAxisLeft().mAxisValueFormatter = new PersianValueFormatter(homeFragment, 2);
                        // Grows the bars by animating the chart animator's phaseY from 0 to 1 over
                        // 1200 ms with linear easing. The chart's update listener redraws on each
                        // frame.
                        ChartAnimator chartAnimator = barChart.mAnimator;
                        EasingFunction easing = Easing.Linear;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0f, 1.0f);
                        animator.setInterpolator(easing);
                        animator.setDuration(1200);
                        animator.addUpdateListener(chartAnimator.updateListener);
                        animator.start();
                        // Requests a redraw so the new data shows even before the animation's
                        // first frame.
                        barChart.invalidate();
                    }
                } else if (response.code() == 401) {
                    // A 401 clears every key in the fragment's preferences. It then opens Login in
                    // a new, cleared task, finishes the host activity and shows an error dialog
                    // that also redirects to Login.
                    SharedPreferences.Editor editor = homeFragment.prefs.edit();
                    editor.clear();
                    editor.apply();
                    Intent intent = new Intent(homeFragment.requireContext(), Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    homeFragment.startActivity(intent);
                    homeFragment.requireActivity().finish();
                    ir.gartario.app.DialogHelper.showMessage(homeFragment.requireContext(), "\u062e\u0637\u0627",
                            "\u062a\u0648\u06a9\u0646 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a",
                            "redirect", Login.class);
                } else if (homeFragment.isAdded()) {
                    Toast.makeText(homeFragment.requireContext(),
                            "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a.",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Nothing is done for a splash screen that is already finishing or destroyed, so
                // no activity starts from a dead screen.
                if (((Splash) this.target).isFinishing() || ((Splash) this.target).isDestroyed()) {
                    return;
                }
                // A successful status reply is routed in order. One fixed mobile number always
                // goes to biometric auth. A verified status goes to MainActivity. Any other status
                // goes to biometric auth with its details, and a missing status goes there without
                // extras. A 401 goes to Login, and every other reply to biometric auth.
                if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.BiometricStatusResponse) response.body()).getResult())) {
                    ServerData.BiometricStatusData status = ((ServerData.BiometricStatusResponse) response.body()).getData();
                    // The mobile number is read from "mobile", falling back to "cached_phone" when
                    // that is null or empty.
                    String mobile = ((Splash) this.target).accountPrefs.getString("mobile", "");
                    if (mobile == null || mobile.isEmpty()) {
                        mobile = ((Splash) this.target).accountPrefs.getString("cached_phone", "");
                    }
                    if ("09120000000".equalsIgnoreCase(mobile)) {
                        ((Splash) this.target).startActivity(new Intent((Context) this.target, BiometricAuthActivity.class));
                        ((Splash) this.target).finish();
                        return;
                    } else if (status != null && status.isVerified()) {
                        ((Splash) this.target).startActivity(new Intent((Context) this.target, MainActivity.class));
                        ((Splash) this.target).finish();
                        return;
                    } else if (status != null) {
                        // The status is always passed on. verification_id is added as an int and
                        // admin_note as text only when present.
                        Intent intent = new Intent((Context) this.target, BiometricAuthActivity.class);
                        intent.putExtra("status", status.getStatus());
                        if (status.getVerificationId() != null) {
                            intent.putExtra("verification_id", status.getVerificationId().intValue());
                        }
                        if (status.getAdminNote() != null) {
                            intent.putExtra("admin_note", status.getAdminNote());
                        }
                        ((Splash) this.target).startActivity(intent);
                        ((Splash) this.target).finish();
                        return;
                    } else {
                        ((Splash) this.target).startActivity(new Intent((Context) this.target, BiometricAuthActivity.class));
                        ((Splash) this.target).finish();
                        return;
                    }
                } else if (response.code() == 401) {
                    ((Splash) this.target).startActivity(new Intent((Context) this.target, Login.class));
                    ((Splash) this.target).finish();
                    return;
                } else {
                    ((Splash) this.target).startActivity(new Intent((Context) this.target, BiometricAuthActivity.class));
                    ((Splash) this.target).finish();
                    return;
                }
        }
    }

    @Override
    public final int getSource() {
        // Reads the source from the kind 28 ContentInfo target.
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 8 casts the result to Void and ignores it. Every other kind runs its
        // PendingRunnable target, so success triggers that runnable.
        switch (this.kind) {
            case 8: {
                Void value = (Void) result;
                return;
            }
            default: {
                Void value = (Void) result;
                ((PendingRunnable) this.target).run();
                return;
            }
        }
    }

    @Override
    public final void transactRequest(Object obj, Object obj2) throws RemoteException {
        // Sends one binder transaction, chosen by kind. Kind 5 writes the proxy's interface token
        // and the RequestPayload target, sends the parcel with transactAndRecycle, then completes
        // the task source passed as obj2.
        switch (this.kind) {
            case 5:
                RemoteServiceProxy remoteServiceProxy = (ServiceProxy) ((ServiceClient) obj).getService();
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(remoteServiceProxy.descriptor);
                ParcelCodec.writeParcelable(obtain, (RequestPayload) this.target);
                remoteServiceProxy.transactAndRecycle(obtain);
                ((TaskCompletionSource) obj2).complete();
                return;
            default:
                // Other kinds register a RetrieverCallback, made from the RetrieverApi target and
                // the task source, with the retriever service. It writes a fixed interface token
                // and the callback binder, sends transaction code 1 with flags 0, and lets
                // readException rethrow any error the remote side reported.
                RetrieverServiceProxy serviceProxy = (RetrieverServiceProxy) ((RetrieverClient) obj).getService();
                final RetrieverCallback callback = new RetrieverCallback((RetrieverApi) this.target, (TaskCompletionSource) obj2);
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                int marker = ParcelHelper.marker;
                obtain2.writeStrongBinder(callback);
                Parcel obtain3 = Parcel.obtain();
                try {
                    serviceProxy.remote.transact(1, obtain2, obtain3, 0);
                    obtain3.readException();
                    return;
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    obtain2.recycle();
                    obtain3.recycle();
                }
        }
    }

    @Override
    public Object provide() {
        // Builds a new Assembled from the bundle's four sources, two parts and thread value on
        // each call. Nothing is cached between calls.
        ProviderBundle bundle = (ProviderBundle) this.target;
        return new Assembled((Source) bundle.firstSource, (Source) bundle.secondSource, (Source) bundle.thirdSource, (Source) bundle.fourthSource, (Part) bundle.firstPart, (Part) bundle.secondPart, (LoadingDialog) bundle.thread);
    }

    /**
     * General constructor. It does not check that target matches the role kind selects.
     */
    public DispatchCallback(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3, refusing a null descriptor before storing it.
     */
    public DispatchCallback(CallDescriptor descriptor) {
        this.kind = 3;
        Objects.requireNonNull(descriptor);
        this.target = descriptor;
    }

    /**
     * Looks up a quirk by kind: 17 takes CaptureQuirk, 18 takes SessionQuirk, and any other kind
     * takes SurfaceQuirk from QuirkTable.quirks.
     */
    public DispatchCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.target = (CaptureQuirk) QuirkTable.quirks.get(CaptureQuirk.class);
                return;
            case 18: {
                SessionQuirk quirk = (SessionQuirk) QuirkTable.quirks.get(SessionQuirk.class);
                this.target = quirk;
                return;
            }
            default:
                this.target = (SurfaceQuirk) QuirkTable.quirks.get(SurfaceQuirk.class);
                return;
        }
    }

    /**
     * Kind 6, holding the camera's zoom ratio range as read from the characteristics.
     */
    public DispatchCallback(CharacteristicsWrapper characteristics) {
        this.kind = 6;
        this.target = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    /**
     * Kind 11. On API 28 or higher the device must be non-null and is wrapped in DeviceApi28.
     * Below that it goes into DeviceBase with the handler wrapped in a kind 12 HandlerWrapper.
     */
    public DispatchCallback(CameraDevice device, Handler handler) {
        this.kind = 11;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new DeviceApi28(Objects.requireNonNull(device), null);
        } else {
            this.target = new DeviceBase(device, new HandlerWrapper(12, handler));
        }
    }

    /**
     * Kind 28, refusing a null ContentInfo.
     */
    public DispatchCallback(ContentInfo info) {
        this.kind = 28;
        Objects.requireNonNull(info);
        this.target = info;
    }

    @Override
    public final float getLower2() {
        // Unboxes the zoom range's lower bound and, in getUpper2, its upper bound. Example: a
        // range of [1.0, 8.0] gives 1.0 and 8.0.
        return ((Float) ((Range) this.target).getLower()).floatValue();
    }

    @Override
    public final float getUpper2() {
        return ((Float) ((Range) this.target).getUpper()).floatValue();
    }

    /**
     * Fixed when the object is built. It selects which role the switch-based methods play and
     * which type target must have.
     */
    public final int kind;

    /**
     * Its type depends on kind. Most methods cast it without checking, so a mismatch fails at the
     * first call.
     */
    public final Object target;

}
