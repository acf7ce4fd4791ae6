// Stand-in for Play services' telemetry request (library internal under an invented name).
package request;

import android.os.Parcelable;

public interface RequestPayload extends Parcelable {
}
