// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Stand-in for the host program: tells a short press from a long one by how long the mouse button
 * was held.
 */
public abstract class LongPressListener extends MouseAdapter {

    private static final long LONG_PRESS_MILLISECONDS = 1000;

    private long pressedAt;

    @Override
    public void mousePressed(MouseEvent e) {
        pressedAt = e.getWhen();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (e.getWhen() - pressedAt >= LONG_PRESS_MILLISECONDS) {
            onLongPress();
        } else {
            onShortPress();
        }
    }

    public abstract void onShortPress();

    public abstract void onLongPress();
}
