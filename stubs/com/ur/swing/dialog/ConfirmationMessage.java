// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: a question that the action or Cancel answers. The last text is
 * shown below the explanation when there is one.
 */
public class ConfirmationMessage {

    final String title;
    final String text;
    final String actionText;

    public ConfirmationMessage(String title, String explanation, String actionText, String detail) {
        this.title = title;
        this.text = explanation + (detail.isEmpty() ? "" : "<br>" + detail);
        this.actionText = actionText;
    }
}
