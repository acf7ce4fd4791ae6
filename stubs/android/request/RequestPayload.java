// Stand-in for Play services' telemetry request.
package request;

import android.os.Parcelable;

public interface RequestPayload extends Parcelable {
}
