// Stand-in for the SMS Retriever API's client key and client builder constants.
package sms;

import api.Api;

public final class ClientKeys {
    public static final ClientKey CLIENT_KEY = new ClientKey();
    public static final Api.ClientBuilder CLIENT_BUILDER = new Api.ClientBuilder();

    private ClientKeys() {
    }
}
