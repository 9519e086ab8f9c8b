// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.help;

import javax.swing.JComponent;

/**
 * Stand-in for the host program: ties a component to its page of the help.
 */
public class HelpIdAssigner {

    public void assignHelpId(JComponent component, String helpId) {
        component.putClientProperty("helpId", helpId);
    }
}
