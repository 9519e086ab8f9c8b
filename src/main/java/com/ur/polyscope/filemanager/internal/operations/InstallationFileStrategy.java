/*
 * Strategy for ".installation" files that renames the file and, when present, its companion file
 * of the same name ending in "variables" instead.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.util.logging.Log;

import java.io.File;

public class InstallationFileStrategy extends FileStrategy {

    public InstallationFileStrategy() {
        super(".installation");
    }

    public void renameFile(File sourceFile, File destinationFile) {
        // A missing extension is appended, so a typed name "robotA" becomes "robotA.installation".
        if (!destinationFile.getAbsolutePath().endsWith(extension)) {
            destinationFile = new File(destinationFile.getAbsolutePath() + extension);
        }
        boolean didSucceed = sourceFile.renameTo(destinationFile);
        if (!didSucceed) {
            Log.error("Could not rename file");
        }
        // rename variables file
        File variablesSourceFile = new File(sourceFile.getAbsolutePath().replaceAll("installation$", "variables"));
        File variablesDestinationFile = new File(destinationFile.getAbsolutePath().replaceAll("installation$", "variables"));
        // The companion is moved only when it exists and the main rename succeeded; renaming
        // "a.installation" to "b.installation" also moves "a.variables" to "b.variables".
        if (didSucceed && variablesSourceFile.exists()) {
            didSucceed = variablesSourceFile.renameTo(variablesDestinationFile);
            if (!didSucceed) {
                Log.error("Could not rename file");
            }
        }
    }
}
