// Stand-in for Play services' Status: the outcome of an API call as it travels in a broadcast's extras.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    /** The status code, the field the receivers read: 0 is success (15 a timeout). */
    public final int K;

    public Status(int statusCode) {
        this.K = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the code travels here; Play services' Status also parcels a message and
        // PendingIntent.
        dest.writeInt(K);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
