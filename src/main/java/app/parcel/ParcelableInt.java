/*
 * Wraps one int as a SafeParcelable with value equality, writing it as field 1 inside an object
 * header; CREATOR is the hook Android's Parcelable machinery uses to read instances back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableInt extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator(28);

    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ParcelableInt)) {
            return false;
        }
        return this.value == ((ParcelableInt) obj).value;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over the one boxed value gives 31 + value: for 5 that is 31 * 1 + 5 =
        // 36, so equal values always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start goes to finishObjectHeader once field 1 is written, so further fields
        // belong between these calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field number 1 is the tag under which value is stored in the parcel.
        SafeParcelWriter.writeInt(parcel, 1, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
