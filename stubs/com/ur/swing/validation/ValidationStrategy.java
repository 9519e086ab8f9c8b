// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.validation;

/**
 * Stand-in for the host program: decides whether a typed text is accepted.
 */
public interface ValidationStrategy {

    ValidationStrategy ALWAYS_VALID = text -> true;

    boolean isValid(String text);
}
