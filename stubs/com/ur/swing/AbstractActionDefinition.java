// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import javax.swing.AbstractAction;

/**
 * Stand-in for the host program: the base of the host's actions.
 */
public abstract class AbstractActionDefinition extends AbstractAction implements ActionDefinition {
}
