/*
 * Checks ErrorMessageProvider's name shortening. A name of at most 70 characters stays whole. A
 * longer one keeps its first 70 characters plus "...", followed by its extension, such as ".urp".
 */
package com.ur.polyscope.filemanager.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ErrorMessageProviderTest {

    @Test
    void longFileNamesAreTruncatedKeepingTheirExtension() {
        String seventy = "p".repeat(70);

        assertEquals(seventy, ErrorMessageProvider.truncateFileNameIfNecessary(seventy));
        assertEquals(seventy + "...", ErrorMessageProvider.truncateFileNameIfNecessary(seventy + "q"));
        assertEquals(seventy + "....urp", ErrorMessageProvider.truncateFileNameIfNecessary(seventy + "qqq.urp"));
        // A 31-character extension, dot included, is itself cut to its first 20 characters plus
        // "...".
        assertEquals(seventy + "..." + ".eeeeeeeeeeeeeeeeeee...",
                ErrorMessageProvider.truncateFileNameIfNecessary(seventy + ".e" + "e".repeat(29)));
    }
}
