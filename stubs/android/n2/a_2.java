// Stand-in for Play services' AbstractSafeParcelable (obfuscated name).
package n2;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
