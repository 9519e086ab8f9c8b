/*
 * Registers, when the bundle starts, one ServicesBinder service under the ServicesBinder class
 * name, choosing G5ServiceBinder or ServiceBinderImpl by Settings.useG5Bindings(), and unregisters
 * that service when the bundle stops.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {
    private ServiceRegistration registration;

    @Override
    public void start(final BundleContext bundleContext) throws Exception {
        if (Settings.useG5Bindings()) {
            registration = bundleContext.registerService(ServicesBinder.class.getName(), new G5ServiceBinder(), null);
        } else {
            registration = bundleContext.registerService(ServicesBinder.class.getName(), new ServiceBinderImpl(), null);
        }
    }

    @Override
    public void stop(final BundleContext bundleContext) throws Exception {
        // Relies on start having run first and stored the registration.
        registration.unregister();
    }
}
