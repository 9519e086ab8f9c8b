// Stand-in for the host program that loads this module; see the README.
package com.ur.util;

import java.util.NoSuchElementException;

/**
 * Stand-in for the host program: a value that may be absent.
 */
public final class Optional<T> {

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }
}
