package com.ur.polyscope.filemanager;

/**
 * Shows the file manager's choosers. The chosen file, or the Cancel action, is put in the given
 * container when the user leaves the chooser.
 */
public interface FilePersistence {

    void openSettingsFile(FileContainer fileContainer, FileManagerConfiguration configuration);

    void openFile(FileContainer fileContainer, FileManagerConfiguration configuration);

    void saveFile(FileContainer fileContainer, FileManagerConfiguration configuration);
}
