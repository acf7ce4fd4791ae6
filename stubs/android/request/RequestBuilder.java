// Stand-in for Play services' TaskApiCall.Builder.
package request;

import remote.RemoteCall;
import services.TelemetryType;

public class RequestBuilder {
    public boolean autoResolve = true;
    public boolean forceRefresh;
    public RemoteCall call;
    public TelemetryType[] features;
    public int featureId;

    public ApiCall build() {
        if (call == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new ApiCall(call, features, autoResolve, featureId);
    }
}
