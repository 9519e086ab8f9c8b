// Stand-in for the host program that loads this module; see the README.
package com.ur.util;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the host program: pauses the calling thread.
 */
public final class Waiting {

    private Waiting() {
    }

    public static void pause(long amount, TimeUnit unit) {
        try {
            unit.sleep(amount);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
