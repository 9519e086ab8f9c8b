/*
 * Holds the entries of one current directory, confined to a top directory; both start at "/".
 * setCurrentDirectory falls back to the top for a null, non-directory or outside path.
 * rescanCurrentDirectory first resets a vanished current directory, then refills the list with
 * filtered subdirectories followed by files, each group sorted. createFile resolves a typed name
 * against the current directory.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.URFileFilter;
import com.ur.util.logging.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.filechooser.FileSystemView;

/**
 * A list model for a file directory
 */
public class FileSystemModel extends URFileList {

    private final FileSystemView fileSystemView;
    private File currentDir;
    private File topDir;
    private URFileFilter currentFileFilter;

    /**
     * Construct an fileSystemModel object
     */
    public FileSystemModel() {
        fileSystemView = FileSystemView.getFileSystemView();
        topDir = new File("/");
        currentDir = new File("/");
    }

    public File getCurrentDirectory() {
        return currentDir;
    }

    /**
     * Set the current directory
     */
    public void setCurrentDirectory(File dir) {
        if ((dir == null) || (!dir.isDirectory()) || (!dirIsDescendentOfTopLevel(dir))) {
            currentDir = topDir;
        } else {
            currentDir = dir;
        }
    }

    public File getTopDirectory() {
        return topDir;
    }

    /**
     * The current directory is kept even if it lies outside the new top; it is replaced only when
     * null.
     */
    public void setTopDirectory(final File dir) {
        topDir = dir;
        if (currentDir == null) {
			currentDir = topDir;
		}
    }

    public final void rescanCurrentDirectory() {
        testForDirectoryExistence();
        discoverFilesAndDirectories();
    }

    public void setCurrentFileFilter(URFileFilter currentFilter) {
        this.currentFileFilter = currentFilter;
    }

    public URFileFilter getCurrentFileFilter() {
        return currentFileFilter;
    }

    public FileSystemView getFileSystemView() {
        return fileSystemView;
    }

    /**
     * Method to scan current directory for new files and directories the contents of which have changed
     */
    private void discoverFilesAndDirectories() {
        List<File> files = new ArrayList<>();
        List<File> directories = new ArrayList<>();
        // If the top directory is missing too, the list keeps its previous entries because clear
        // is never reached.
        if (currentDir.exists()) {
            // The true argument asks FileSystemView to leave out hidden files.
            for (File file : fileSystemView.getFiles(currentDir, true)) {
                // A null filter accepts everything; a rejected entry is skipped whether it is a
                // directory or a file.
                if ((currentFileFilter != null) && (!currentFileFilter.accept(file))) {
					continue;
				}
                if (file.isDirectory()) {
					directories.add(file);
				} else {
					files.add(file);
				}
            }
            // File.compareTo orders by path name, so each group is sorted by name in the
            // platform's ordering.
            Collections.sort(files);
            Collections.sort(directories);
            this.clear();
            addFiles(directories);
            addFiles(files);
        }
    }

    /**
     * Method to test that current directory exists. If not, set to top level.
     */
    private void testForDirectoryExistence() {
        if (!currentDir.exists()) {
			setCurrentDirectory(topDir);
		}
    }

    private boolean dirIsDescendentOfTopLevel(File aDir) {
        if (aDir == null) {
			throw new IllegalArgumentException();
		}
        // Compares whole path elements, after resolving "..", so "/top2" is not inside "/top".
        return (aDir.toPath().toAbsolutePath().normalize().startsWith(topDir.toPath().toAbsolutePath().normalize()));
    }

    public File createFile(String fileFieldText) {
        File result = null;
        try {
            result = fileSystemView.createFileObject(getCurrentDirectory(), fileFieldText);
        } catch (Exception ex) {
            // On failure the error is logged and null is returned, so callers must handle null.
            Log.error("Could not find file", ex);
        }
        return result;
    }

}
