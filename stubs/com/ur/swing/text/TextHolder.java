// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.text;

/**
 * Stand-in for the host program: where the text picker reads its starting text and puts the
 * typed one.
 */
public interface TextHolder {

    String getText();

    void setText(String text);
}
