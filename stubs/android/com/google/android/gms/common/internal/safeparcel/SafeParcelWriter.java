// Stand-in for Play services' SafeParcelWriter: writes a safe parcelable's object header and fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Writes the object header with a size placeholder and returns where the payload starts. */
    public static int beginObjectHeader(Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    /** Puts the payload size into the placeholder written by beginObjectHeader. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
