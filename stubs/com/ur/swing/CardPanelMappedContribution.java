// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import java.util.Map;

/**
 * Stand-in for the host program: the cards that a plug-in contributes, by the class they are
 * asked for under.
 */
public interface CardPanelMappedContribution {
    Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution();
}
