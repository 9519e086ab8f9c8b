// Stand-in for the host program that loads this module; see the README.
package com.ur.util.event;

import java.awt.Component;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the host program: conditions under which a registered listener is notified.
 */
public final class NotifyWhenFactory {

    private NotifyWhenFactory() {
    }

    public static BooleanSupplier isVisible(Component component) {
        return component::isShowing;
    }
}
