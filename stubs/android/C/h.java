// Stand-in for Play services' SafeParcelWriter (obfuscated name): T = begin object header, N = write int field, U = finish header.
package C;

import android.os.Parcel;

public final class h {
    private h() {
    }

    /** Writes the header of id with a size placeholder and returns where the payload starts. */
    public static int T(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void N(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    /** Puts the payload size into the placeholder written by T. */
    public static void U(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
