// Stand-in for Play services' availability check (GoogleApiAvailability): a plain stand-in that reports the services present.
package services;

import android.content.Context;

public class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    /** 0 (SUCCESS): the services are there in a version at least minVersion. */
    public int checkAvailability(Context context, int minVersion) {
        return 0;
    }
}
