// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.dialog;

/**
 * Stand-in for the host program: how a dialog was closed.
 */
public enum DialogReturnValue { OK, CANCEL }
