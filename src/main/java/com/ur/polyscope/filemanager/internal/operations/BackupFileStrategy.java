/*
 * File strategy for names that end with the ".old" extension and one digit; it shows names
 * unchanged and renames with a plain File.renameTo, logging on failure.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.util.logging.Log;

import java.io.File;

public class BackupFileStrategy extends FileStrategy {

    public BackupFileStrategy() {
        super(".old");
    }

    public String getInputDisplayName(String input) {
        return input;
    }

    public boolean isSupported(String oldFileName) {
        // The whole name must match, ending in "old" and exactly one digit: "prog.urp.old1" and
        // "x.old5" match, while "prog.old" and "prog.old12" do not.
        return oldFileName.matches(".*?." + this.extension + "[0-9]$");
    }

    public void renameFile(File sourceFile, File destinationFile) {
        boolean didSucceed = sourceFile.renameTo(destinationFile);
        if(!didSucceed) {
            Log.error("Could not rename file");
        }
    }
}
