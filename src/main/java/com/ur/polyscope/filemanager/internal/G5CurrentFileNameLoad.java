/*
 * Shows the selected file as a label, with its path made relative to a top directory and shortened
 * to fit the label width. setTopDirectory must be called before setCurrentFile, which reads the
 * top directory.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.swing.DimensionUtils;

import java.io.File;

import javax.swing.JLabel;

/**
 * A {@link JLabel} for displaying the current selected file.
 */
public class G5CurrentFileNameLoad extends JLabel implements G5CurrentFileName {

    private static final String FILE_NAME_INPUT_FIELD = "FileNameLabel.URFileChooser";
    private File file;
    private File topDirectory;

    public G5CurrentFileNameLoad() {
        initComponents();
    }

    private void initComponents() {
        this.setName(FILE_NAME_INPUT_FIELD);
    }

    @Override
    public void setTopDirectory(final File topDirectory) {
        if (topDirectory == null) {
            this.topDirectory = new File("/");
        } else {
            this.topDirectory = topDirectory;
        }
    }

    @Override
    public String getCurrentFileName() {
        return (this.file == null) ? "" : this.file.getName();
    }

    @Override
    public void setCurrentFile(final File file) {
        //cut the beginning of the path to start at the fileManagerTopDirectory
        final String topPath = this.topDirectory.getPath();
        // With top "/programs" (length 9) the cut is 10, so "/programs/a/b.urp" becomes "a/b.urp".
        // With top "/", the path already ends in a separator, so the cut is 1. The file is
        // expected to lie under the top directory.
        final int cutAmount = isEmptyPath() ? 0 : topPath.length() + (topPath.endsWith(File.separator) ? 0 : 1);
        this.file = new File(file.getPath().substring(cutAmount));
        this.setText(getShortenedFilePath());
    }

    private boolean isEmptyPath() {
        if (this.topDirectory.getPath().length() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        this.file = null;
        this.setText("");
    }

    private String getShortenedFilePath() {
        String path = this.file.getPath();

        if (doesPathFitInLabel(path)) {
            return path;
        }
        // Drops the leading separator so that split does not yield an empty first part.
        if (path.startsWith(File.separator)) {
            path = path.replaceFirst(File.separator, "");
        }
        final String[] pathParts = path.split(File.separator);
        // Parent parts are replaced by "..." from the left, one at a time, keeping the file name.
        // For example, a/b/c.urp tries /.../b/c.urp and then /.../.../c.urp; if neither fits, only
        // the name is shown.
        for (int i = 0; i < pathParts.length - 1; i++) {
            pathParts[i] = "...";
            final String shortenedPath = buildPathFromParts(pathParts);
            if (doesPathFitInLabel(shortenedPath)) {
                return shortenedPath;
            }
        }
        return this.file.getName();
    }

    private String buildPathFromParts(final String[] parts) {
        final StringBuilder result = new StringBuilder();
        for (final String part : parts) {
            result.append(File.separator + part);
        }
        return result.toString();
    }

    private boolean doesPathFitInLabel(final String path) {
        // Before layout the width is zero, so no path fits and only the file name is shown.
        if ((DimensionUtils.getLabelTextWidth(this.getFont(), path) < this.getWidth())) {
            return true;
        }
        return false;
    }
}
