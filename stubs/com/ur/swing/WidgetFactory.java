// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * Stand-in for the host program: creates the pendant's widgets.
 */
public class WidgetFactory {

    /**
     * The button is named by the action's "InternalName" value when it has one; a button of the
     * application header has its text below its icon.
     */
    public JButton createButton(Action action) {
        JButton button = new JButton(action);
        Object internalName = action.getValue("InternalName");
        if (internalName != null) {
            button.setName(internalName.toString());
        }
        if (action.getValue("Function") == ActionDefinition.Function.APPLICATION_HEADER) {
            button.setVerticalTextPosition(SwingConstants.BOTTOM);
            button.setHorizontalTextPosition(SwingConstants.CENTER);
            button.setMargin(new Insets(0, 0, 0, 0));
        }
        return button;
    }

    public JCheckBox createCheckBox(String text) {
        return new JCheckBox(text);
    }
}
