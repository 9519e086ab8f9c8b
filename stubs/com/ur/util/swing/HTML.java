// Stand-in for the host program that loads this module; see the README.
package com.ur.util.swing;

/**
 * Stand-in for the host program: makes text safe to show inside HTML.
 */
public final class HTML {

    private HTML() {
    }

    public static String convertToHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
