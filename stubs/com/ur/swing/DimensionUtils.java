// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import java.awt.Font;
import java.awt.font.FontRenderContext;

/**
 * Stand-in for the host program: measures text.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int getLabelTextWidth(Font font, String text) {
        return (int) Math.ceil(font.getStringBounds(text, new FontRenderContext(null, true, true)).getWidth());
    }
}
