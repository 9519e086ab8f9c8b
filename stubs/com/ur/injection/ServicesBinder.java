// Stand-in for the host program that loads this module; see the README.
package com.ur.injection;

/**
 * Stand-in for the host program: what a plug-in contributes to the host's injector.
 */
public interface ServicesBinder {

    void bind(Binder binder);

    /**
     * Runs once the injector is built.
     */
    void load(Builder builder);
}
