package com.ur.polyscope.filemanager;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter tied to one extension, given without the dot ("" for none).
 */
public abstract class URFileFilter extends FileFilter {

    public abstract String getFileExtension();

    /**
     * The filter box shows the filter objects themselves.
     */
    @Override
    public String toString() {
        return getDescription();
    }
}
