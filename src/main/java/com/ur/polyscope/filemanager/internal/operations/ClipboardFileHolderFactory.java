/*
 * Live clipboard entry whose private constructor snapshots the chooser's selected file and current
 * directory. The static doCut and doCopy methods differ only in the cut flag they pass, and the
 * entry reports itself as available.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.internal.IFileChooser;

import java.io.File;

public final class ClipboardFileHolderFactory implements ClipboardFileHolder {

    private File sourceFile;
    private File sourceDirectory;
    private boolean isCut;

    /**
     * The values are read once here, so later changes to the chooser's selection or directory do
     * not alter this entry.
     */
    private ClipboardFileHolderFactory(IFileChooser fileChooser, boolean isCut) {
        this.isCut = isCut;
        sourceFile = fileChooser.getSelectedFile();
        sourceDirectory = fileChooser.getCurrentDirectory();
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean isCutAction() {
        return isCut;
    }

    public File getClipboardFile() {
        return sourceFile;
    }

    public File getClipboardFileDirectory() {
        return sourceDirectory;
    }

    static public ClipboardFileHolderFactory doCut(IFileChooser fileChooser) {
        return new ClipboardFileHolderFactory(fileChooser, true);
    }

    static public ClipboardFileHolderFactory doCopy(IFileChooser fileChooser) {
        return new ClipboardFileHolderFactory(fileChooser, false);
    }
}
