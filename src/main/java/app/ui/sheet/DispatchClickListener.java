/*
 * Serves many click targets with one listener class: kind chooses both the action and the type
 * target is cast to, so the two must match or the click throws ClassCastException. Kind 0 cancels
 * a bottom sheet dialog on an outside tap, 1 selects a bottom navigation item, 2 toggles a
 * calendar's selector, 3 posts a message to an alert controller's handler, 4 runs an action, 5
 * collapses a toolbar's expanded action view, 6 retries from the no-internet screen, and every
 * other value resends an OTP code.
 */
package app.ui.sheet;

import action.ActionRunner;

import androidx.appcompat.app.AlertController;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.callback.DispatchCallback;
import app.callback.ToolbarHolder;
import app.dialog.MenuEntry;

import bottomnav.BottomNavMenuView;

import ir.gartario.app.DialogHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialCalendar;

import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.Activity.NoInternet;
import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.lib.ApiService;

import navigation.NavigationBarPresenter;
import navigation.MenuPresenter;
import navigation.MenuItemView;
import navigation.NavMenuView;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.NetworkUtils;

public final class DispatchClickListener
        implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Cancel on an outside touch only if the theme allows it.
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                // The windowCloseOnTouchOutside attribute is read once per dialog, defaulting to
                // true when absent, and cached; cancelableResolved marks it so later taps skip the
                // styled-attribute lookup.
                if (dialog.canceledOnTouchOutside && dialog.isShowing()) {
                    if (!dialog.cancelableResolved) {
                        TypedArray array = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.cancelable = array.getBoolean(0, true);
                        array.recycle();
                        dialog.cancelableResolved = true;
                    }
                    if (dialog.cancelable) {
                        dialog.cancel();
                    }
                }
                break;
            }
            case 1: {
                MenuEntry itemData = ((MenuItemView) v).getItemData();
                NavMenuView menuView = (BottomNavMenuView) this.target;
                NavigationBarPresenter presenter = menuView.presenter;
                MenuPresenter menu = menuView.menu;
                // The item is marked checked when it is checkable and either the action was not
                // handled or the item now reports checked; a handled, unchecked checkable item
                // stays unchecked.
                boolean handled = presenter.controller.performItemAction(itemData, menu, 0);
                if (itemData != null && itemData.isCheckable() && (!handled || itemData.isChecked())) {
                    menuView.setCheckedItem(itemData);
                }
                return;
            }
            case 2: {
                // Toggle between day and year selectors.
                MaterialCalendar calendar = (MaterialCalendar) this.target;
                int selector = calendar.calendarSelector;
                // Selectors other than 1 and 2 stay as they are. setCurrentMonth is still called.
                if (selector == 2) {
                    calendar.setSelector(1);
                } else if (selector == 1) {
                    calendar.setSelector(2);
                }
                calendar.setCurrentMonth(calendar.current);
                break;
            }
            case 3: {
                AlertController controller = (AlertController) this.target;
                // Posts message 1 carrying the dialog to the controller's handler, so the work
                // happens when the handler processes the message rather than inside onClick.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            }
            case 4:
                ((ActionRunner) this.target).execute();
                return;
            case 5: {
                ToolbarHolder toolbarHolder = ((Toolbar) this.target).y0;
                // When y0 is null no item is found and the click does nothing.
                MenuEntry itemImpl = toolbarHolder == null ? null : toolbarHolder.item;
                if (itemImpl != null) {
                    itemImpl.collapseActionView();
                }
                break;
            }
            case 6: {
                NoInternet activity = (NoInternet) this.target;
                // With a network the main screen opens and this one finishes; without one a
                // message is shown and the user stays here.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    DialogHelper.showMessage(activity, "\u062e\u0637\u0627", "\u0647\u0646\u0648\u0632 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a", null, null);
                }
                return;
            }
            default: {
                OtpVerifyActivity activity = (OtpVerifyActivity) this.target;
                // With a network, shows the progress dialog and sends the stored token as a Bearer
                // header, building a new Retrofit client on each click; the base URL comes from
                // the api.base.url system property when set. DispatchCallback kind 21 gets the
                // reply. Without a network, this activity finishes before the no-internet screen
                // starts.
                if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    String token = activity.token;
                    activity.progressDialog.show();
                    activity.progressDialog.setMessage("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f ...");
                    new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://backend.example/api/")).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class).sendActiveCode("Bearer " + token).enqueue(new DispatchCallback(21, activity));
                } else {
                    activity.finish();
                    Intent intent = new Intent(activity, NoInternet.class);
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }
}
