package com.ur.polyscope.filemanager;

import java.io.File;

/**
 * How files of one extension are shown and renamed.
 */
public abstract class FileStrategy {

    /**
     * Includes the dot, for example ".urp".
     */
    protected final String extension;

    protected FileStrategy(String extension) {
        this.extension = extension;
    }

    public boolean isSupported(String fileName) {
        return fileName.endsWith(extension);
    }

    /**
     * The name without the extension, as it is offered for editing.
     */
    public String getInputDisplayName(String fileName) {
        return isSupported(fileName) ? fileName.substring(0, fileName.length() - extension.length()) : fileName;
    }

    public abstract void renameFile(File sourceFile, File destinationFile);
}
