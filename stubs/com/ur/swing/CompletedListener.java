// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

/**
 * Stand-in for the host program: told how an input such as the text picker ended.
 */
public interface CompletedListener {

    void requestApply();

    void requestCancel();
}
