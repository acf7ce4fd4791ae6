// Stand-in for Play services' GoogleApiAvailabilityLight: the services version the app was built against.
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {
    /** The Play services version the app was built against. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
