package app.ui;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.adapter.BriefsAdapter;
import app.adapter.DiffCallback;
import app.binder.BinderHolder;
import app.binder.ServiceBinder;
import app.callback.DispatchCallback;
import app.callback.PanelCallback;
import app.callback.TutorialOverlayBinding;
import app.camera.CharacteristicsHolder;
import app.camera.SessionWrapper28;
import app.common.MenuEntry;
import app.compat.SessionWrapper;
import app.completion.TaskCompletion;
import app.config.Config;
import app.coordinator.CoordinatorParams;
import app.dialog.DialogListener;
import app.dialog.DialogMenu;
import app.diff.DiffCalculator;
import app.diff.ListDiff;
import app.extras.ExtrasSetter;
import app.factory.SettingsFactory;
import app.insets.ContentBuilder;
import app.insets.ContentWrapper;
import app.insets.InsetsChangeListener;
import app.insets.InsetsState;
import app.insets.SystemInsets;
import app.insets.TagHolder;
import app.items.ItemChangeListener;
import app.loader.ContextLoader;
import app.lookup.EntryLookup;
import app.media.MediaOptions;
import app.params.ParamsHolder;
import app.profile.HomeFragment;
import app.profile.ProfileFragment;
import app.registry.Registry;
import app.registry.RegistryEntry;
import app.registry.ServiceLocator;
import app.session.Defaults;
import app.session.Delegate;
import app.session.Holder;
import app.session.SessionListener;
import app.session.ZoomRange;
import app.settings.SessionSettings;
import app.snapshot.ItemSnapshot;
import app.state.SettingsHolder;
import app.tasks.ErrorHandler;
import app.tasks.PendingTask;
import app.transport.ParcelWriter;
import app.transport.RemoteServiceProxy;
import app.ui.sheet.ContentInfoHelper;

import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.lib.ProfileData;
import ir.gartario.app.lib.ServerData$active;
import ir.gartario.app.lib.ServerData$getbriefs;
import ir.gartario.app.lib.ServerData$profile;
import ir.gartario.app.lib.data_getbriefs;
import ir.gartario.app.model.Briefs_item;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single class that takes many roles depending on kind. The runtime type of target depends on
 * the constructor used, and every method casts it, so calling a method that does not match the
 * instance's role throws ClassCastException.
 */
public class TaskWrapper implements DialogListener, PanelCallback, InsetsChangeListener, ItemChangeListener, ErrorHandler, SettingsFactory, Callback, SessionListener, ExtrasSetter, ZoomRange, ContentBuilder {

    public final int kind;

    public Object target;

    public TaskWrapper(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaskWrapper(final int kind){
        this.kind = kind;
        // Kind 17 takes the Registry from the service locator, and 24 gets a Holder with its own
        // fresh lock. Every other kind starts with an empty LinkedHashSet.
        switch (kind){
            case 17: {
                Registry instance = (Registry)ServiceLocator.instance.get(Registry.class);
                this.target = instance;
                break;
            }
            case 24: {
                final Object lock = new Object();
                this.target = new Holder(lock);
                break;
            }

            default:
                this.target = new LinkedHashSet<>();
        }

    }
    /**
     * target stays null for this constructor.
     */
    public TaskWrapper(int kind, boolean type){
        this.kind = kind;
    }
    public TaskWrapper(Context ctx){
        this.kind = 26;
        target = new ContextLoader(ctx,4);
    }

    public TaskWrapper(EntryLookup lookup){
        this.kind = 15;
        // When the lookup has no entry, target is null.
        RegistryEntry entry = (RegistryEntry) lookup.get(RegistryEntry.class);
        if (entry == null) {
            this.target = null;
        } else {
            this.target = entry.value;
        }
    }
    public TaskWrapper(ClipData data, int source) {
        this.kind = 25;
        this.target = ContentInfoHelper.create(data, source);
    }
    public TaskWrapper(CameraCaptureSession session, Handler handler) {
        this.kind = 10;
        // On API 28 and later no handler is passed on. Older versions route callbacks through a
        // DispatchCallback that holds the handler.
        this.target = (Build.VERSION.SDK_INT >= 28) ? new SessionWrapper28(session, null) : new SessionWrapper(session, new DispatchCallback(10, handler));
    }

    @Override
    public void setFlags(int flags){
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }
    @Override
    public void onSuccess(Object t) {
    }
    public Layer wrap(final Layer layer) {
        // Root layers pass through unchanged. Other layers are wrapped with the negated offset of
        // the ShapeDrawable held in target.
        return (layer instanceof RootLayer) ? layer : new OffsetLayer(-((ShapeDrawable)this.target).getOffset(), layer);
    }
    @Override
    public void onCaptureCompleted(final TotalCaptureResult totalCaptureResult) {
    }
    @Override
    public ContentWrapper build() {
        ContentInfo info = ((ContentInfo.Builder) target).build();
        return new ContentWrapper(new DispatchCallback(info));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 18 only logs, and kind 19 only dismisses the loading dialog. Every other kind is
        // treated as the profile request.
        switch (this.kind) {
            case 18:
                Log.e("err-res-verify", String.valueOf(t.getMessage()));
                return;
            case 19:
                ((HomeFragment) this.target).loadingDialog.dismiss();
                return;
            default:
                Log.e("ProfileFragment", "Error getting profile", t);
                return;
        }
    }

    @Override
    public void onAttach() {
    }
    @Override
    public void onItemChanged(ItemSnapshot before) {
    }

    @Override
    public void onMenuModeChange(DialogMenu dm) {
        final DispatchCallback dispatchCallback = ((ActionMenuView)this.target).h0;
        if (dispatchCallback != null) {
            dispatchCallback.onMenuClosed(dm);
        }
    }


    @Override
    public boolean onMenuItemSelected(DialogMenu dialog, MenuItem item) {
        final PanelCallback panelCallback = ((ActionMenuView)this.target).m0;
        if (panelCallback != null) {
            // CopyOnWriteArrayList iterates a snapshot, so entries added or removed meanwhile do
            // not break the loop. The first provider that handles the item ends it with true.
            for (MenuEntry entry : (CopyOnWriteArrayList<MenuEntry>) ((Toolbar)((TaskWrapper)panelCallback).target).t0.b) {
                if (entry.provider.onItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 18: {
                Log.e("response",response.toString());
                if (response.isSuccessful()) {
                    // Only "success" and "error2" dismiss the loading dialog; any other result
                    // leaves it as it is.
                    boolean success = ((ServerData$active) response.body()).getResult().equals("success");
                    OtpVerifyActivity activity = (OtpVerifyActivity) this.target;
                    if (success) {
                        activity.loadingDialog.dismiss();
                        SharedPreferences.Editor editor = activity.preferences.edit();
                        editor.putInt("verify", 1);
                        // commit writes synchronously, so the verify flag is stored before the
                        // redirect starts.
                        editor.commit();
                        com.bumptech.glide.d_2.k(activity, "\u0645\u0648\u0641\u0642",
                                ((ServerData$active) response.body()).getMessage(), "redirect", MainActivity.class);
                    } else if (((ServerData$active) response.body()).getResult().equals("error2")) {
                        activity.loadingDialog.dismiss();
                        com.bumptech.glide.d_2.k(activity, "\u062e\u0637\u0627",
                                ((ServerData$active) response.body()).getMessage(), null, null);
                    }
                }
                return;
            }
            case 19: {
                HomeFragment home = (HomeFragment) this.target;
                // The dialog is closed before the result is checked, so it closes whether or not
                // the request succeeded.
                home.loadingDialog.dismiss();
                if (response.isSuccessful() && response.body() != null
                        && "success".equals(((ServerData$getbriefs) response.body()).getResult())) {
                    ArrayList list = new ArrayList<>();
                    for (data_getbriefs brief : ((ServerData$getbriefs) response.body()).getData()) {
                        String briefFiles = brief.getBrief_files();
                        // PDF briefs get their own icon
                        int icon = briefFiles != null && briefFiles.toLowerCase().endsWith(".pdf") ? 2131165394
                                : 2131165360;
                        list.add(new Briefs_item(brief.getTitle(), brief.getBrief_date(), icon, briefFiles));
                    }
                    BriefsAdapter adapter = home.briefsAdapter;
                    // The diff is taken while adapter.items still holds the old list; clearing
                    // first would leave nothing to compare against.
                    ListDiff diff = DiffCalculator.calculate(new DiffCallback(adapter, list, 1));
                    ArrayList items = adapter.items;
                    items.clear();
                    items.addAll(list);
                    diff.applyTo(adapter);
                }
                return;
            }
            default:
                if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData$profile) response
                        .body())
                        .getResult())) {
                    System.currentTimeMillis();
                    ProfileFragment fragment = ((ProfileFragment)this.target);
                    ServerData$profile profile = (ServerData$profile) response.body();
                    if (profile != null && profile.getData() != null && !profile.getData().isEmpty()) {
                        ProfileData data = (ProfileData) profile.getData().get(0);
                        fragment.binding.nameText.setText(data.getName());
                        fragment.binding.lastnameText.setText(data.getLastname());
                        fragment.binding.phoneText.setText(data.getPhone());
                        fragment.binding.birthdateText.setText(data.getBirthdate());
                        fragment.loadAvatar(data.getAvatar());
                    }
                    // A missing or empty data list leaves both the views and the cache untouched.
                    // Only the first entry is used.
                    if (profile != null && profile.getData() != null && !profile.getData().isEmpty()) {
                        ProfileData data = (ProfileData) profile.getData().get(0);
                        SharedPreferences.Editor editor = fragment.O().getSharedPreferences("profile_cache", 0).edit();
                        editor.putString("cached_name", data.getName());
                        editor.putString("cached_lastname", data.getLastname());
                        editor.putString("cached_phone", data.getPhone());
                        // Readers of the cache must use this exact key spelling.
                        editor.putString("cached_brithdate", data.getBirthdate());
                        editor.putString("cached_avatar", data.getAvatar());
                        // apply writes in the background; the fields above are already shown from
                        // memory.
                        editor.apply();
                    }
                }
                return;
        }
    }

    @Override
    public void onError(final Throwable t) {
        // This task and every task listed before it in the snapshot are cancelled; tasks after it
        // are left running. If the task is not in the snapshot, every listed task is cancelled.
        // Removal from the pending set happens under the tracker's lock.
        final PendingTask pendingTask = (PendingTask)this.target;
        pendingTask.cancel();
        final TutorialOverlayBinding tracker = pendingTask.owner;
        for (final PendingTask pendingTask2 : (ArrayList<PendingTask>) tracker.snapshot()) {
            if (pendingTask2 == pendingTask) {
                break;
            }
            pendingTask2.cancel();
        }
        synchronized (tracker.lock) {
            ((LinkedHashSet) tracker.pending).remove(pendingTask);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, linkUri);
    }


    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public Delegate getDelegate() {
        // Only kind 22 holds a Delegate in target; every other kind returns Defaults.NONE.
        switch (this.kind){
            case 22: return (Delegate) this.target;
        }
        return Defaults.NONE;
    }
    @Override
    public float getMaxZoom() {
        // A missing value or one below 1 is reported as 1, so the max is never below getMinZoom.
        final Float n = (Float)((CharacteristicsHolder)this.target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (n == null) {
            return 1.0f;
        }
        float floatValue;
        if ((floatValue = n) < 1.0f) {
            floatValue = 1.0f;
        }
        return floatValue;
    }




    @Override
    public SystemInsets onInsetsChanged(final View view, final SystemInsets windowInsets) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
        // Nothing is done when the insets equal the last ones stored.
        if (!Objects.equals(coordinatorLayout.a0, windowInsets)) {
            boolean willNotDraw = true;
            coordinatorLayout.a0 = windowInsets;
            if (windowInsets.topInset() <= 0) {
                willNotDraw = false;
            }
            coordinatorLayout.b0 = willNotDraw;
            boolean willNotDraw2;
            // The layout draws when there is a top inset or a background; otherwise drawing is
            // skipped.
            if (!willNotDraw && coordinatorLayout.getBackground() == null) {
                willNotDraw2 = true;
            }
            else {
                willNotDraw2 = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw2);
            final InsetsState state = windowInsets.state;
            if (!state.isEmpty()) {
                for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap tags = TagHolder.tags;
                    if (child.getFitsSystemWindows() && ((CoordinatorParams)child.getLayoutParams()).anchor != null && state.isEmpty()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return windowInsets;
    }

    @Override
    public void onSessionEnd(final Object binderHolder, final Object o) {
        TaskCompletion completion = (TaskCompletion) o;
        final RemoteServiceProxy binderProxy = (ServiceBinder)((BinderHolder)binderHolder).getBinder();
        final Parcel obtain = Parcel.obtain();
        // The interface token must come before the arguments in the parcel. completion runs only
        // after the transaction call returns.
        obtain.writeInterfaceToken(binderProxy.descriptor);
        ParamsHolder params = (ParamsHolder) target;
        ParcelWriter.write(obtain, params);
        binderProxy.transactAndRecycle(obtain);
        completion.complete();
    }

    @Override
    public Object createSettings() {
        // target must be a SettingsHolder whose config and media fields hold a Config and a
        // MediaOptions.
        SettingsHolder clientApi = (SettingsHolder)this.target;
        return new SessionSettings((Config) clientApi.config, (MediaOptions) clientApi.media);
    }


}
