// Stand-in for Play services' Api: the name, client key and client builder of one API.
package com.google.android.gms.common.api;

public class Api {
    /** Builds the API's client (not needed by the stand-in). */
    public static final class AbstractClientBuilder {
    }

    /** Identifies the client of one API. */
    public static final class ClientKey {
    }

    /** The options an API client is made with. */
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        /** The options of an API that takes none. */
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    public final String name;
    public final ClientKey clientKey;
    public final AbstractClientBuilder clientBuilder;

    public Api(String name, ClientKey clientKey, AbstractClientBuilder clientBuilder) {
        this.name = name;
        this.clientKey = clientKey;
        this.clientBuilder = clientBuilder;
    }
}
