// Stand-in for the host program that loads this module; see the README.
package com.ur.lang.react;

/**
 * Stand-in for the host program: receives the models of a recipe.
 */
public interface Consumer<T> {
    void accept(T model);
}
