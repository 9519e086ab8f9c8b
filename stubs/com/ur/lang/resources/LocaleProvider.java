// Stand-in for the host program that loads this module; see the README.
package com.ur.lang.resources;

import java.util.Locale;

/**
 * Stand-in for the host program: the locale that the user chose.
 */
public interface LocaleProvider {
    Locale getLocale();
}
