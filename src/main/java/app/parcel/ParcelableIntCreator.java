// The Parcelable.Creator of ParcelableInt (kind 28): reads what SafeParcelWriter wrote.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableIntCreator(int kind) {
        this.kind = kind;
    }

    /** Reads the header written by SafeParcelWriter.beginObjectHeader, then the fields until its end. */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Skips the first header int; the next int is the byte length of the fields that follow.
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The upper 16 bits hold the field's size, or 0xFFFF when the size follows in its own
            // int; the lower 16 bits hold the field id.
            int fieldSize = (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
            // Field 1 is the value; other fields are skipped by their size, and a missing field 1
            // leaves 0.
            if ((header & 0xFFFF) == 1) {
                value = parcel.readInt();
            } else {
                parcel.setDataPosition(parcel.dataPosition() + fieldSize);
            }
        }
        // Jumps to the end so trailing bytes are not read as the next object.
        parcel.setDataPosition(end);
        return new ParcelableInt(value);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableInt[size];
    }
}
