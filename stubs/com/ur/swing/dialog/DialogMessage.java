// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: a message to the user.
 */
public class DialogMessage {

    final String title;
    final String text;

    public DialogMessage(String title, String message) {
        this.title = title;
        this.text = message;
    }
}
