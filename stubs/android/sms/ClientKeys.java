// Stand-in for the SMS Retriever API's client key and client builder constants.
package sms;

import com.google.android.gms.common.api.Api;

public final class ClientKeys {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new Api.AbstractClientBuilder();

    private ClientKeys() {
    }
}
