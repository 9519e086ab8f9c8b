// Stand-in for the host program that loads this module; see the README.
package com.ur.util.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the host program: the event bus. A listener is notified of events of its type
 * while its condition holds.
 */
public final class EventNotificationService {

    private static final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private EventNotificationService() {
    }

    /**
     * The owner is the object on whose behalf the listener listens; it is not kept.
     */
    public static <L> void register(Object owner, Class<L> listenerType, L listener, BooleanSupplier condition) {
        registrations.add(new Registration(listenerType, listener, condition));
    }

    public static <L> void notify(Class<L> listenerType, NotificationStrategy<L> strategy) {
        for (Registration registration : registrations) {
            if (registration.listenerType == listenerType && registration.condition.getAsBoolean()) {
                strategy.notify(listenerType.cast(registration.listener));
            }
        }
    }

    private static final class Registration {
        final Class<?> listenerType;
        final Object listener;
        final BooleanSupplier condition;

        Registration(Class<?> listenerType, Object listener, BooleanSupplier condition) {
            this.listenerType = listenerType;
            this.listener = listener;
            this.condition = condition;
        }
    }
}
