// Stand-in for the host program that loads this module; see the README.
package com.ur.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host program: names the model that a source streams, or that a recipe
 * receives. It is no binding annotation: the recipe comes from the provider bound for its type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Source {
    Class<?> value();
}
