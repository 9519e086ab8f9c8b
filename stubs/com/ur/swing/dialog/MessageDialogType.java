// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: the kinds of message dialog.
 */
public enum MessageDialogType { MESSAGE }
