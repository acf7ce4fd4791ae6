// Stand-in for androidx.core's Preconditions (library internal under an invented name).
package util;

public final class Checks {
    private Checks() {
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
