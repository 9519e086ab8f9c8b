// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.g5;

import java.awt.Color;

/**
 * Stand-in for the host program: colours of the G5 look.
 */
public final class G5LookAndFeel {

    public static final Color ADD_NODE_STRUCTURE = new Color(240, 240, 240);
    public static final Color BETWEEN_CARD_COLOR = new Color(210, 210, 210);
    public static final Color DISABLED_BACKGROUND = new Color(190, 190, 190);
    public static final Color SELECTED_HEADER_BACKGROUND = new Color(90, 150, 210);

    private G5LookAndFeel() {
    }
}
