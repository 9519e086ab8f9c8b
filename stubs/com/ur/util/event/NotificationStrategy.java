// Stand-in for the host program that loads this module; see the README.
package com.ur.util.event;

/**
 * Stand-in for the host program: what to tell each listener of an event.
 */
public interface NotificationStrategy<L> {
    void notify(L listener);
}
