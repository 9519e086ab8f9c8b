// Stand-in for the host program that loads this module; see the README.
package com.ur.injection;

import com.google.inject.Injector;

/**
 * Stand-in for the host program: the host's built injector, as a plug-in sees it.
 */
public class Builder {

    private final Injector injector;

    public Builder(Injector injector) {
        this.injector = injector;
    }

    public <T> T get(Class<T> type) {
        return injector.getInstance(type);
    }
}
