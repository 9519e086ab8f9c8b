/*
 * Strategy for ".urp" program files: when renaming, the extension is added if the new name lacks
 * it, so "pick" becomes "pick.urp", then File.renameTo runs and a failure is logged.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.util.logging.Log;

import java.io.File;

public class ProgramFileStrategy extends FileStrategy {

    public ProgramFileStrategy() {
        super(".urp");
    }

    public void renameFile(File sourceFile, File destinationFile) {
        if (!destinationFile.getAbsolutePath().endsWith(extension)) {
            destinationFile = new File(destinationFile.getAbsolutePath() + extension);
        }
        boolean didSucceed = sourceFile.renameTo(destinationFile);
        if (!didSucceed) {
            Log.error("Could not rename file");
        }
    }
}
