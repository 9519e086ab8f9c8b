// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * Stand-in for the host program: fonts relative to the look's label font.
 */
public class URFontFactory {

    public enum Style { BOLD }

    public Font getRelativeFont(Style style) {
        return UIManager.getFont("Label.font").deriveFont(Font.BOLD);
    }
}
