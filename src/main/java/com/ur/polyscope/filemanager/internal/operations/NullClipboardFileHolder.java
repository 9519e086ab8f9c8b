/*
 * Empty clipboard entry used in place of null: unavailable, not a cut, with null file and
 * directory.
 */
package com.ur.polyscope.filemanager.internal.operations;

import java.io.File;

public class NullClipboardFileHolder implements ClipboardFileHolder {

    public boolean isAvailable() {
        return false;
    }

    public File getClipboardFile() {
        return null;
    }

    public File getClipboardFileDirectory() {
        return null;
    }

    public boolean isCutAction() {
        return false;
    }
}
