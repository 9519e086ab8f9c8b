/*
 * A URFileFilter that accepts every file and directory, describing itself with the localized
 * all-files text and reporting an empty extension.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.URFileFilter;

import java.io.File;

/**
 * A FileFilter which does not exclude any files for display
 *
 */
public class AllFilesFilter extends URFileFilter {
    private final FileManagerTextResource textResource;

    public AllFilesFilter(final FileManagerTextResource textResource) {
        this.textResource = textResource;
    }

    @Override
    public boolean accept(File f) {
        return true;
    }

    @Override
    public String getDescription() {
        return textResource.allFiles();
    }

    @Override
    public String getFileExtension() {
        // An empty string, since this filter matches no particular extension.
        return "";

    }
}
