// Stand-in for Play services' version constants.
package services;

public final class PlayServicesVersions {
    /** The Play services version the app was built against. */
    public static final int REQUIRED_VERSION = 12451000;

    private PlayServicesVersions() {
    }
}
