package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FilePersistence;

/**
 * A dummy implementation of {@link FilePersistence} that provides no open/save
 * functionality. Please use dependency injection to obtain an implementation
 * that actually performs open/save operations.
 *
 */
class DoNothingFilePersistence implements FilePersistence {

    /**
     * Every method returns immediately. No card switch happens and the container is left
     * untouched.
     */
    public void openSettingsFile(FileContainer fileContainer, FileManagerConfiguration configuration) {
    }

    public void openFile(FileContainer fileContainer, FileManagerConfiguration configuration) {
    }

    public void saveFile(FileContainer fileContainer, FileManagerConfiguration configuration) {
    }
}
