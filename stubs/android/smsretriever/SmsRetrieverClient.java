// Stand-in for Play services' SmsRetrieverClient: starting the retriever succeeds; an SMS arrives only as the SMS_RETRIEVED broadcast that is sent to the app.
package smsretriever;

import android.app.Activity;
import android.content.Context;

import api.Api;
import client.ApiClient;
import client.ApiOptions;
import client.ClientSettings;

public class SmsRetrieverClient extends ApiClient {
    public SmsRetrieverClient(Context context, Activity activity, Api api, ApiOptions options, ClientSettings settings) {
        super(context, activity, api, options, settings);
    }
}
