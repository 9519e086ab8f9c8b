// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: shows error dialogs.
 */
public class ErrorDialogCreator {

    public void showErrorDialog(ErrorMessage message, OkDialogListener listener) {
        listener.onClick(DialogScreen.answerer.answer(message.title, message.text, null));
    }
}
