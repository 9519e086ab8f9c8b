/*
 * Checks Activator for each look chosen through the polyscope.generation system property. After
 * start, the bundle context must hold a ServicesBinder of the class matching that look. After
 * stop, the registration must be gone. The context comes from the Pendant test helper.
 */
package com.ur.polyscope.filemanager.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ur.injection.ServicesBinder;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.osgi.framework.BundleContext;

class ActivatorTest {

    @ParameterizedTest
    @CsvSource({"g3, ServiceBinderImpl", "g5, G5ServiceBinder"})
    void startRegistersTheBinderOfTheLookAndStopUnregistersIt(String look, String binder) throws Exception {
        // Set before start because the test expects start to choose the binder from it; the
        // property is not cleared afterwards.
        System.setProperty("polyscope.generation", look);
        BundleContext context = Pendant.context();
        Activator activator = new Activator();

        activator.start(context);
        // Fetched before stop, since after stop the reference lookup must return null, as the last
        // assertion checks.
        Object registered = context.getService(context.getServiceReference(ServicesBinder.class.getName()));
        activator.stop(context);

        assertEquals(binder, registered.getClass().getSimpleName());
        assertNull(context.getServiceReference(ServicesBinder.class.getName()));
    }
}
