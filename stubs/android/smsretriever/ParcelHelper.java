// Stand-in for Play services' parcel helper constants.
package smsretriever;

public final class ParcelHelper {
    public static final int marker = 0;

    private ParcelHelper() {
    }
}
