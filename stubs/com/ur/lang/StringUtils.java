// Stand-in for the host program that loads this module; see the README.
package com.ur.lang;

/**
 * Stand-in for the host program: string helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrOnlyWhitespace(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * How often part occurs in text, without overlaps.
     */
    public static int numberOfOccurances(String part, String text) {
        int count = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) {
            count++;
        }
        return count;
    }
}
