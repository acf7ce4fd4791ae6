/*
 * Groups several small jobs in one class around an untyped data object and an int mode, and the
 * constructor chosen decides which job an instance does. The jobs are: re-encoding a bitmap (data
 * is the compress format, mode the quality), moving a bottom sheet to a state, handling a
 * payment-status response for the activity in data, and building a themed dialog from DialogParams
 * (mode is the theme id). Each method casts data to the type its job needs, so calling a method
 * whose job does not match data throws ClassCastException. hasMore treats data as a list and mode
 * as an index into it.
 */
package app.ui.sheet;

import accessibility.ViewCommand;

import alert.ChoiceAdapter;
import alert.DialogParams;
import alert.ItemClickListener;
import alert.ThemedDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.dialog.MenuKeyHandler;

import bytes.ByteArrayResource;

import ir.gartario.app.DialogHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.lib.ServerData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import com.bumptech.glide.load.Options;

import resource.PooledResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import target.RequestTarget;

import transform.BitmapTransformer;

public final class AlertDialogBuilder
        implements BitmapTransformer, ViewCommand, Callback {
    public Object data;
    public int mode;

    /**
     * Stores both values unchecked; the caller must pair the data type with the method that will
     * later be used.
     */
    public AlertDialogBuilder(int mode, Object data) {
        this.data = data;
        this.mode = mode;
    }

    /**
     * Compares mode as an index against the list size. For example, the kind 6 constructor makes a
     * one-element list with mode 1, so this returns false at once.
     */
    public boolean hasMore() {
        return mode < ((ArrayList) data).size();
    }

    /**
     * Only null-checks data; a null passes the cast, but data of any other type throws.
     */
    public boolean hasTarget() {
        return ((RequestTarget) data) != null;
    }

    // Re-encodes the bitmap with the stored format and quality.
    @Override
    public final PooledResource transform(PooledResource bitmapResource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) bitmapResource.get()).compress((Bitmap.CompressFormat) data, mode, byteArrayOutputStream);
        // The source bitmap resource is released only after compress has finished reading its
        // pixels; the returned resource holds just the encoded bytes.
        bitmapResource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * data must be a BottomSheetBehavior and mode the sheet state to move to; returns true so the
     * command is reported as handled.
     */
    @Override
    public final boolean perform(View view) {
        ((BottomSheetBehavior) this.data).setState(this.mode);
        return true;
    }

    /**
     * Failures are only logged; stopPolling is not called here, unlike the paid and failed
     * responses.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        Log.e("BiometricAuthActivity", "Error checking payment status", th);
    }

    /**
     * Acts only on a successful response whose body result equals "success"; any other response is
     * ignored. A non-empty payment URL is copied to the activity whatever the status, and statuses
     * other than paid or failed leave polling running.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.PaymentStatusResponse) response.body()).getResult())) {
            ServerData.PaymentStatusData data = ((ServerData.PaymentStatusResponse) response.body()).getData();
            if (data != null) {
                String paymentUrl = data.getPaymentUrl();
                BiometricAuthActivity biometricAuthActivity = (BiometricAuthActivity) this.data;
                // The isEmpty check keeps an empty string from overwriting a payment URL the
                // activity already holds.
                if (paymentUrl != null && !data.getPaymentUrl().isEmpty()) {
                    biometricAuthActivity.paymentUrl = data.getPaymentUrl();
                }
                // Statuses compare case-insensitively. The return keeps the "failed" branch from
                // running after "paid".
                if ("paid".equalsIgnoreCase(data.getPaymentStatus())) {
                    biometricAuthActivity.stopPolling();
                    biometricAuthActivity.binding.paymentCard.setVisibility(View.GONE);
                    biometricAuthActivity.binding.uploadCard.setVisibility(View.VISIBLE);
                    // Uses the server's message when present, otherwise fixed fallback text.
                    String message = data.getMessage() != null ? data.getMessage() : "\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642\u06cc\u062a\u200c\u0622\u0645\u06cc\u0632 \u0628\u0648\u062f.";
                    DialogHelper.showMessage(biometricAuthActivity, "\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0646\u0644\u0627\u06cc\u0646", message, null, null);
                    // Passes this instance's mode to fetchSpeechText, so whoever constructs the
                    // callback chooses that value.
                    biometricAuthActivity.fetchSpeechText(this.mode);
                    return;
                }
                if ("failed".equalsIgnoreCase(data.getPaymentStatus())) {
                    biometricAuthActivity.stopPolling();
                    DialogHelper.showMessage(biometricAuthActivity, "\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0627\u0645\u0648\u0641\u0642", "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u0645\u062c\u062f\u062f\u0627\u064b \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f.", null, null);
                }
            }
        }
    }

    /**
     * data must be DialogParams and mode the theme id passed to ThemedDialog. A custom view takes
     * the place of the title and icon, which are then skipped. The title is stored on the
     * controller, set on the title view only if that view already exists, and set through
     * titleControl.
     */
    public ThemedDialog build() {
        DialogParams alertParams = (DialogParams) this.data;
        ThemedDialog alertDialog = new ThemedDialog(alertParams.context, mode);
        AlertController alertController = alertDialog.controller;
        View view = alertParams.customView;
        if (view != null) {
            alertController.customView = view;
        } else {
            CharSequence charSequence = alertParams.title;
            if (charSequence != null) {
                alertController.title = charSequence;
                TextView textView = alertController.titleView;
                if (textView != null) {
                    textView.setText(charSequence);
                }
                alertController.titleControl.setTitle(charSequence);
            }
            Drawable drawable = alertParams.icon;
            if (drawable != null) {
                alertController.icon = drawable;
                ImageView imageView = alertController.iconView;
                if (imageView != null) {
                    // The icon view is shown before its drawable is set.
                    imageView.setVisibility(View.VISIBLE);
                    alertController.iconView.setImageDrawable(drawable);
                }
            }
        }
        // The list view is inflated from the controller's list layout with no parent; the adapter,
        // checked item, an optional click listener and single-choice mode are attached before the
        // view is handed to the controller.
        if (alertParams.adapter != null) {
            int listLayout = alertController.listLayout;
            AlertController.RecycleListView recycleListView = (AlertController.RecycleListView) alertParams.inflater.inflate(listLayout, null);
            int itemLayout = alertParams.singleChoice ? alertController.multiChoiceLayout : alertController.singleChoiceLayout;
            Object adapter = alertParams.adapter;
            if (adapter == null) {
                adapter = new ChoiceAdapter(alertParams.context, itemLayout, android.R.id.text1, null);
            }
            alertController.adapter = (ListAdapter) adapter;
            alertController.checkedItem = alertParams.checkedItem;
            if (alertParams.itemListener != null) {
                recycleListView.setOnItemClickListener(new ItemClickListener(alertParams, alertController));
            }
            if (alertParams.singleChoice) {
                recycleListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            alertController.listView = recycleListView;
        }
        View view2 = alertParams.footerView;
        if (view2 != null) {
            alertController.footer = view2;
            // footerFlag is cleared whenever a footer view is supplied.
            alertController.footerFlag = false;
        }
        // Outside-touch cancelling is switched on only for cancelable dialogs; otherwise the
        // dialog's own default is left in place.
        alertDialog.setCancelable(alertParams.cancelable);
        if (alertParams.cancelable) {
            alertDialog.setCanceledOnTouchOutside(true);
        }
        // Cancel and dismiss listeners are reset to null on every build; only the key listener
        // comes from the params.
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        MenuKeyHandler onKeyListener = alertParams.onKey;
        if (onKeyListener != null) {
            alertDialog.setOnKeyListener(onKeyListener);
        }
        return alertDialog;
    }

    /**
     * The theme id resolved from 0 becomes mode, which build passes to ThemedDialog; it is
     * resolved again to theme the context wrapper that DialogParams carries.
     */
    public AlertDialogBuilder(Context context) {
        int resolveDialogTheme = ThemedDialog.resolveDialogTheme(context, 0);
        this.data = new DialogParams(new ContextThemeWrapper(context, ThemedDialog.resolveDialogTheme(context, resolveDialogTheme)));
        this.mode = resolveDialogTheme;
    }

    /**
     * kind 4 gives mode 255 with null data; kind 6 gives a one-element list holding null with mode
     * 1; every other kind gives JPEG at quality 100, the preset for transform.
     */
    public AlertDialogBuilder(int kind) {
        switch (kind) {
            case 4:
                this.mode = 255;
                this.data = null;
                break;
            case 6:
                this.mode = 1;
                this.data = new ArrayList(Collections.singletonList((Object) null));
                break;
            default:
                this.data = Bitmap.CompressFormat.JPEG;
                this.mode = 100;
                break;
        }
    }

    /**
     * data is the list for any kind. mode is 0 either way, since kind 6 sets it and otherwise the
     * int field keeps its default, so hasMore is true exactly when the list is non-empty.
     */
    public AlertDialogBuilder(ArrayList list, int kind) {
        switch (kind) {
            case 6:
                this.mode = 0;
                this.data = list;
                break;
            default:
                this.data = list;
                break;
        }
    }

}
