// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.g5;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * Stand-in for the host program: a border with a coloured title bar.
 */
public class DialogBorder extends TitledBorder {

    public DialogBorder(String title, Color colour) {
        super(BorderFactory.createMatteBorder(28, 0, 0, 0, colour), title);
        setTitleColor(Color.WHITE);
    }
}
