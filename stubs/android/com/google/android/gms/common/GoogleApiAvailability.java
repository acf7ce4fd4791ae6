// Stand-in for Play services' GoogleApiAvailability: a plain stand-in that reports the services present.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** 0 (SUCCESS): the services are there in a version at least minApkVersion. */
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // Always 0 here, ignoring both arguments; Play services reports the device's real status.
        return 0;
    }
}
