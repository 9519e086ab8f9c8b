// Stand-in for the host program that loads this module; see the README.
package com.ur.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the host program: its log, written to java.util.logging.
 */
public final class Log {

    private static final Logger LOGGER = Logger.getLogger("com.ur");

    private Log() {
    }

    public static void error(String message) {
        LOGGER.log(Level.SEVERE, message);
    }

    public static void error(String message, Throwable throwable) {
        LOGGER.log(Level.SEVERE, message, throwable);
    }

    public static void warning(String message) {
        LOGGER.log(Level.WARNING, message);
    }

    public static void warning(String message, Throwable throwable) {
        LOGGER.log(Level.WARNING, message, throwable);
    }
}
