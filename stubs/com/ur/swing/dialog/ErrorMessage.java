// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: an error, what happened and what to do about it.
 */
public class ErrorMessage {

    final String title;
    final String text;

    public ErrorMessage(String title, String explanation) {
        this(title, explanation, "");
    }

    public ErrorMessage(String title, String explanation, String suggestion) {
        this.title = title;
        this.text = explanation + (suggestion.isEmpty() ? "" : "<br>" + suggestion);
    }
}
