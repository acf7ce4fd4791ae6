// Stand-in for Play services' parcel helper constants (library internal under an invented name).
package smsretriever;

public final class ParcelHelper {
    public static final int marker = 0;

    private ParcelHelper() {
    }
}
