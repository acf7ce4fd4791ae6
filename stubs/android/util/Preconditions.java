// Stand-in for androidx.core's Preconditions.checkState.
package util;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Arguments are swapped here: androidx.core's checkState takes the condition first, then the
     * message.
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
