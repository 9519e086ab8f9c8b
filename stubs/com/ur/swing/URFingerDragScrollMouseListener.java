// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the host program: dragging a finger over the component scrolls its viewport.
 */
public class URFingerDragScrollMouseListener extends MouseAdapter {

    private final JComponent component;
    private Point pressedAt;

    public URFingerDragScrollMouseListener(JComponent component) {
        this.component = component;
        component.addMouseListener(this);
        component.addMouseMotionListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        pressedAt = e.getPoint();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        JViewport viewport = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, component);
        if (viewport != null && pressedAt != null) {
            Point position = viewport.getViewPosition();
            position.translate(pressedAt.x - e.getX(), pressedAt.y - e.getY());
            component.scrollRectToVisible(new Rectangle(position, viewport.getExtentSize()));
        }
    }
}
