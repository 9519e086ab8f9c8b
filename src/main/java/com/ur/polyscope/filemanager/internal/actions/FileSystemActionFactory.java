/*
 * Declares how the file manager obtains each of its button actions. Every action is returned as an
 * AbstractFileSystemAction, so callers can size and place them alike. Most methods take the
 * chooser the action works on. The clipboard actions also take the ClipboardOperation they act
 * through, and parent navigation takes only the INavigateParent it calls.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.polyscope.filemanager.internal.FileSystemModel;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.INavigateParent;
import com.ur.polyscope.filemanager.internal.operations.ClipboardOperation;

import javax.swing.JProgressBar;

public interface FileSystemActionFactory
{
    AbstractFileSystemAction getDeleteAction( IFileChooser fileChooser );

    AbstractFileSystemAction getBackupToUSBAction( IFileChooser fileChooser );

    /**
     * Variant of the backup action that also receives a progress bar.
     */
    AbstractFileSystemAction getBackupToUSBAction( IFileChooser fileChooser,
        JProgressBar progressBar );

    AbstractFileSystemAction getNavigateParentAction( INavigateParent navigateParent );

    AbstractFileSystemAction getNavigateHomeAction( IFileChooser fileChooser );

    AbstractFileSystemAction getSaveFileAction( IFileChooser fileChooser );

    AbstractFileSystemAction getOpenFileAction( IFileChooser fileChooser );

    AbstractFileSystemAction getCancelAction( IFileChooser fileChooser );

    AbstractFileSystemAction getCopyAction( IFileChooser fileChooser,
        ClipboardOperation clipboardOperation );

    AbstractFileSystemAction getCutAction( IFileChooser fileChooser,
        ClipboardOperation clipboardOperation );

    AbstractFileSystemAction getPasteAction( IFileChooser fileChooser,
        ClipboardOperation clipboardOperation );

    /**
     * Directory creation also needs the model that supplies the current directory.
     */
    AbstractFileSystemAction getCreateDirectoryAction(
        IFileChooser fileChooser, FileSystemModel fileSystemModel );
}
