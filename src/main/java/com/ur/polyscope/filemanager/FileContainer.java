package com.ur.polyscope.filemanager;

import java.io.File;

/**
 * Carries the file chosen in the file manager, or the action taken instead, back to the caller.
 */
public class FileContainer {

    public enum Action { Cancel }

    private File file;
    private Action action;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * The file's name, or "" when there is no file.
     */
    public String getName() {
        return (file == null) ? "" : file.getName();
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
