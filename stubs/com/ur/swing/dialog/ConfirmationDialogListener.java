// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: told how a dialog was closed.
 */
public abstract class ConfirmationDialogListener {

    public void onClick(DialogReturnValue returnValue) {
        if (returnValue == DialogReturnValue.OK) {
            onOkClicked();
        }
    }

    public void onOkClicked() {
    }
}
