// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: shows messages.
 */
public class MessageDialogCreator {

    public void showMessageDialog(DialogMessage message, MessageDialogType type, OkDialogListener listener) {
        listener.onClick(DialogScreen.answerer.answer(message.title, message.text, null));
    }
}
