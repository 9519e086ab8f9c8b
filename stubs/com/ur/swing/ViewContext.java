// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import com.google.inject.Injector;

import javax.inject.Inject;

/**
 * Stand-in for the host program: what a view needs from the host.
 */
public class ViewContext {

    private final Injector injector;

    @Inject
    public ViewContext(Injector injector) {
        this.injector = injector;
    }

    /**
     * The injector's instance of the type: texts, message providers and dialog creators.
     */
    public <T> T getTextResource(Class<T> type) {
        return injector.getInstance(type);
    }

    public WidgetFactory createWidgetFactory() {
        return new WidgetFactory();
    }

    public URFontFactory getFontFactory() {
        return new URFontFactory();
    }
}
