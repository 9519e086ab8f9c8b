// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.g3;

import java.awt.Color;

/**
 * Stand-in for the host program: colours of the G3 look.
 */
public final class UniversalRobotsLookAndFeel {

    public static final Color UNIVERSAL_ROBOTS_DARK_BLUE = new Color(0, 45, 100);

    private UniversalRobotsLookAndFeel() {
    }
}
