// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the host program: runs work on the Swing event thread.
 */
public final class SwingUtil {

    private SwingUtil() {
    }

    public static void invokeLater(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }
}
