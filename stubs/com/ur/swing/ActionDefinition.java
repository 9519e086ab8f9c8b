// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import javax.swing.Action;

/**
 * Stand-in for the host program: an action whose "Function" value tells where it is shown.
 */
public interface ActionDefinition extends Action {

    enum Function { APPLICATION_HEADER }
}
