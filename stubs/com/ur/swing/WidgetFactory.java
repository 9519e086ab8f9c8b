package com.ur.swing;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;

/**
 * Stand-in for the host program: creates the pendant's widgets.
 */
public class WidgetFactory {

    /**
     * The button is named by the action's "InternalName" value when it has one.
     */
    public JButton createButton(Action action) {
        JButton button = new JButton(action);
        Object internalName = action.getValue("InternalName");
        if (internalName != null) {
            button.setName(internalName.toString());
        }
        return button;
    }

    public JCheckBox createCheckBox(String text) {
        return new JCheckBox(text);
    }
}
