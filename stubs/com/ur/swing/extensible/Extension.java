// Stand-in for the host program that loads this module; see the README.
package com.ur.swing.extensible;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host program: names the part of the host that a contribution extends.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Extension {
    String value();
}
