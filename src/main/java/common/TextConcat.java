/*
 * concat(3, 5, "Part ", " of ", "") gives "Part 3 of 5"; the result is a StringBuilder, so callers
 * call toString.
 */
package common;

/**
 * Joins texts and numbers of a progress line: first + a + second + b + third.
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static StringBuilder concat(int a, int b, String first, String second, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }
}
