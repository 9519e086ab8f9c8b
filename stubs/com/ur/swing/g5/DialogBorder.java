// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.g5;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * Stand-in for the host program: a border with a coloured title bar.
 */
public class DialogBorder extends TitledBorder {

    private final Color colour;

    public DialogBorder(String title, Color colour) {
        super(BorderFactory.createMatteBorder(28, 0, 0, 0, colour), title);
        this.colour = colour;
        setTitleColor(Color.WHITE);
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        g.setColor(colour);
        g.fillRect(x, y, width, getBorderInsets(c).top);
        super.paintBorder(c, g, x, y, width, height);
    }
}
