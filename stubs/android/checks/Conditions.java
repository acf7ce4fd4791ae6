// Stand-in for androidx.core's Preconditions.checkState under a second invented name; one thing with util.Checks.
package checks;

public final class Conditions {
    private Conditions() {
    }

    public static void checkState(String message, boolean condition) {
        util.Checks.require(message, condition);
    }
}
