/*
 * Handles broadcasts for two screens chosen by kind, casting owner to that screen's type. Kind 1
 * checks the SMS Retriever action, then the status, and passes the message text on only for a
 * success code. Kind 2, and any other kind, treats owner as the home fragment: it shows the
 * fragment's progress dialog and requests briefs for the given year, and TaskWrapper kind 19
 * receives the reply.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.profile.HomeFragment;
import app.ui.TaskWrapper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.lib.ApiClient;

/**
 * Two receivers in one class, picked by kind: 1 reads the SMS Retriever broadcast on the OTP
 * screen and hands the message to extractOtp; 2 is the home screen's year filter, sent by a
 * category click as "YearReciver" with the year in the extra "year".
 */
public final class AppReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public AppReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1: {
                // Any other action delivered to this receiver is ignored without logging.
                if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                    return;
                }
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                // Read through the untyped Bundle.get and cast. A missing extra gives null, which
                // goes to the failure log below.
                Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                // A timeout and any other failure code carry no message.
                if (status != null && status.K == CommonStatusCodes.SUCCESS) {
                    String message = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    // A success status without a message text returns quietly, with neither a log
                    // nor a call.
                    if (message != null) {
                        ((OtpVerifyActivity) owner).extractOtp(message);
                    }
                } else {
                    Log.e("SMS Retriever", "SMS retrieval failed or timed out");
                }
                return;
            }
            default: {
                HomeFragment home = (HomeFragment) owner;
                // A missing extra gives a null year, which is still sent in the request.
                String year = intent.getStringExtra("year");
                // The dialog is shown before the request is queued, and nothing in this class
                // dismisses it.
                home.progressDialog.show();
                home.progressDialog.setMessage("لطفا منتظر بمانید ...");
                ApiClient.getApiService().getBriefsByDate("Bearer " + home.token, year).enqueue(new TaskWrapper(19, home));
                return;
            }
        }
    }
}
