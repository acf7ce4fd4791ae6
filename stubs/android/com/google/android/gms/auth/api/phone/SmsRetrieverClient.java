// Stand-in for Play services' SmsRetrieverClient: starting the retriever succeeds; an SMS arrives only as the SMS_RETRIEVED broadcast that is sent to the app.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.GoogleApi.Settings;

public class SmsRetrieverClient extends GoogleApi {
    public SmsRetrieverClient(Context context, Activity activity, Api api, ApiOptions options, Settings settings) {
        super(context, activity, api, options, settings);
    }
}
