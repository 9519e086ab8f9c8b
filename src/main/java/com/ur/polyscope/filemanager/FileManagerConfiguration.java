package com.ur.polyscope.filemanager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * What a chooser shows: its title, the directory it opens in (and may not leave when access is
 * restricted) and the file filters it offers besides "all files".
 */
public class FileManagerConfiguration {

    private final String title;
    private final File directory;
    private final boolean restrictedAccess;
    private final List<URFileFilter> fileFilters;

    public FileManagerConfiguration(String title, File directory, boolean restrictedAccess, URFileFilter... fileFilters) {
        this.title = title;
        this.directory = directory;
        this.restrictedAccess = restrictedAccess;
        this.fileFilters = Arrays.asList(fileFilters);
    }

    public String getTitle() {
        return title;
    }

    public File directory() {
        return directory;
    }

    public boolean isRestrictedAccess() {
        return restrictedAccess;
    }

    public List<URFileFilter> fileFilters() {
        return fileFilters;
    }
}
