// Stand-in for Play services' TaskApiCall: the remote call of one API request with the features it needs.
package com.google.android.gms.common.api.internal;

import remote.RemoteCall;
import services.Feature;

public final class TaskApiCall {
    public final RemoteCall call;
    public final Feature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    /** Builds the call of one API request. */
    public static class Builder {
        public boolean autoResolve = true;
        public boolean forceRefresh;
        public RemoteCall call;
        public Feature[] features;
        public int methodKey;

        public TaskApiCall build() {
            if (call == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall(call, features, autoResolve, methodKey);
        }
    }

    public TaskApiCall(RemoteCall call, Feature[] features, boolean autoResolve, int methodKey) {
        this.call = call;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
