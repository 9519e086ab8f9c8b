// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: shows dialogs that ask to confirm.
 */
public class ConfirmationDialogCreator {

    public void showConfirmationDialog(ConfirmationMessage message, ConfirmationDialogListener listener) {
        listener.onClick(DialogScreen.answerer.answer(message.title, message.text, message.actionText));
    }
}
