// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import com.ur.util.Optional;

import java.awt.Frame;

import javax.swing.JFrame;

/**
 * Stand-in for the host program: finds the pendant's window.
 */
public final class JFrameUtils {

    private JFrameUtils() {
    }

    public static Optional<JFrame> getParentFrame() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof JFrame && frame.isShowing()) {
                return Optional.ofNullable((JFrame) frame);
            }
        }
        return Optional.ofNullable(null);
    }
}
