// Stand-in for the host program that loads this module; see the README.
package com.ur.injection;

import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;

import javax.inject.Provider;

/**
 * Stand-in for the host program: the binding side of the host's injector, over a Guice binder.
 */
public class Binder {

    private final com.google.inject.Binder binder;

    public Binder(com.google.inject.Binder binder) {
        this.binder = binder;
    }

    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
        binder.bind(type).to(implementation);
    }

    /**
     * Adds the implementation to the extension point's set, which is injected as Set of the point.
     */
    public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
        Multibinder.newSetBinder(binder, extensionPoint).addBinding().to(implementation);
    }

    public <T> void bindProvider(TypeLiteral<T> type, Class<? extends Provider<? extends T>> providerClass) {
        binder.bind(type).toProvider(providerClass);
    }

    public void requestStaticBinding(Class<?> type) {
        binder.requestStaticInjection(type);
    }
}
