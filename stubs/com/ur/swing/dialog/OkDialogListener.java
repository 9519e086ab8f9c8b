// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: the listener of a dialog that only has OK.
 */
public class OkDialogListener extends ConfirmationDialogListener {
}
