// Stand-in for Play services' Api: the name, client key and client builder of one API.
package api;

import sms.ClientKey;

public class Api {
    /** Stand-in for Api.AbstractClientBuilder: builds the API's client (not needed by the stand-in). */
    public static final class ClientBuilder {
    }

    public final String name;
    public final ClientKey clientKey;
    public final ClientBuilder clientBuilder;

    public Api(String name, ClientKey clientKey, ClientBuilder clientBuilder) {
        this.name = name;
        this.clientKey = clientKey;
        this.clientBuilder = clientBuilder;
    }
}
