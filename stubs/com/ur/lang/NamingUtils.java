// Stand-in for the host program that loads this module; see the README.
package com.ur.lang;

/**
 * Stand-in for the host program: helpers for numbered names.
 */
public final class NamingUtils {

    private NamingUtils() {
    }

    public static String stripNumbersOffEndOfName(String name) {
        return name.replaceFirst("[0-9]+$", "");
    }

    public static String addNumberToEndOfString(String name, int number) {
        return name + number;
    }
}
