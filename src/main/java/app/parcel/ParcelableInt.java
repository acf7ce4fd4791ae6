package app.parcel;

import D0.h;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable wrapper for one int; two instances are equal exactly when their values match.
 */
public final class ParcelableInt extends n2.a_2 {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new h(28);

    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableInt)) {
            return false;
        }
        return this.value == ((ParcelableInt) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashes only value, so instances that equals treats as equal share a hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here goes back to C.h.U once field 1 is written, so further fields
        // belong between these calls.
        int headerPosition = C.h.T(parcel, 20293);
        C.h.N(parcel, 1, this.value);
        C.h.U(parcel, headerPosition);
    }
}
