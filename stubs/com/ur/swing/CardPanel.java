// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import javax.inject.Inject;
import javax.swing.JPanel;

/**
 * Stand-in for the host program: a screen of the pendant, shown by the flip manager.
 */
public abstract class CardPanel extends JPanel {

    private FlipManager flipManager;

    @Inject
    void setFlipManager(FlipManager flipManager) {
        this.flipManager = flipManager;
    }

    public FlipManager getFlipManager() {
        return flipManager;
    }

    /**
     * Called before the card is shown, with the argument that it was switched to with.
     */
    public abstract void enter(Object argument);

    /**
     * Called when the card is left; the value is handed on to the card shown next.
     */
    public abstract Object exit();

    public void navigateBack() {
        flipManager.navigateBack();
    }
}
