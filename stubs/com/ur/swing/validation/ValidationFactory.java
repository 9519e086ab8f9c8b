// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.validation;

import com.ur.lang.StringUtils;

/**
 * Stand-in for the host program: the validators of typed texts.
 */
public final class ValidationFactory {

    private ValidationFactory() {
    }

    /**
     * Refuses blank names, names with a slash, "." and "..".
     */
    public static ValidationStrategy getFileSystemNameValidator() {
        return name -> !StringUtils.isNullOrOnlyWhitespace(name) && !name.contains("/")
                && !name.equals(".") && !name.equals("..");
    }
}
