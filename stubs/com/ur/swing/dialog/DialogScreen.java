// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

import javax.swing.JOptionPane;

/**
 * Stand-in for the host program: the pendant's screen on which its dialogs appear, as plain
 * option panes. Replaceable, so that tests can read and answer the dialogs.
 */
public final class DialogScreen {

    public interface Answerer {
        /**
         * Shows the dialog; okText labels the OK button of a dialog that can be cancelled, and is
         * null for one that only has OK.
         */
        DialogReturnValue answer(String title, String text, String okText);
    }

    public static Answerer answerer = (title, text, okText) -> {
        if (okText == null) {
            JOptionPane.showMessageDialog(null, "<html>" + text, title, JOptionPane.PLAIN_MESSAGE);
            return DialogReturnValue.OK;
        }
        Object[] options = {okText, "Cancel"};
        int answer = JOptionPane.showOptionDialog(null, "<html>" + text, title, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, options, okText);
        return (answer == 0) ? DialogReturnValue.OK : DialogReturnValue.CANCEL;
    };

    private DialogScreen() {
    }
}
