// Stand-in for Play services' TaskApiCall: the remote call of one API request with the features it needs.
package request;

import remote.RemoteCall;
import services.TelemetryType;

public final class ApiCall {
    public final RemoteCall call;
    public final TelemetryType[] features;
    public final boolean autoResolve;
    public final int featureId;

    public ApiCall(RemoteCall call, TelemetryType[] features, boolean autoResolve, int featureId) {
        this.call = call;
        this.features = features;
        this.autoResolve = autoResolve;
        this.featureId = featureId;
    }
}
