// Stand-in for the Kotlin runtime's Intrinsics.stringPlus: joins two strings, a null one read as "null".
package app.text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }
}
