/*
 * Fallback strategy with an empty extension that accepts every name; it hides the last suffix for
 * display and carries the source's suffix over when renaming.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.util.logging.Log;

import java.io.File;

public class DefaultFileStrategy extends FileStrategy {
    public DefaultFileStrategy() {
        super("");
    }

    public boolean isSupported(String oldFileName) {
        return true;
    }

    public String getInputDisplayName(String input) {
        // Only the text from the last dot on is cut: "a.b.txt" displays as "a.b", and a name with
        // no dot is shown whole.
        int suffixStart = input.lastIndexOf('.');
        if (suffixStart > -1) {
            return input.substring(0, suffixStart);
        } else {
            return input;
        }
    }

    public void renameFile(File sourceFile, File destinationFile) {
        // If the user typed "new", renaming "old.txt" gives "new.txt"; a destination already
        // ending in ".txt" is kept as is.
        String extension = getExtension(sourceFile.getName());
        if (!destinationFile.getAbsolutePath().endsWith(extension)) {
            destinationFile = new File(destinationFile.getAbsolutePath() + extension);
        }
        boolean didSucceed = sourceFile.renameTo(destinationFile);
        if (!didSucceed) {
            Log.error("Could not rename file");
        }
    }

    private String getExtension(String name) {
        int suffixStart = name.lastIndexOf('.');
        if (suffixStart > -1) {
            return name.substring(suffixStart, name.length());
        }
        return "";
    }
}
