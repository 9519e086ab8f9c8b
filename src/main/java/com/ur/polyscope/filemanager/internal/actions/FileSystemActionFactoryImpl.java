/*
 * Builds the file manager's actions from injected shared dependencies: the view context for texts
 * and dialogs, a shared image resource, a clipboard holder recipe and a USB file operation. Every
 * call creates a new action, so nothing is cached between calls. The caller supplies the
 * per-chooser parts, such as the chooser, the model or the clipboard operation. Only the paste
 * action receives the recipe, and only the backup actions receive the USB operation.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.internal.FileSystemModel;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.INavigateParent;
import com.ur.polyscope.filemanager.internal.SharedImageResource;
import com.ur.polyscope.filemanager.internal.operations.ClipboardFileHolder;
import com.ur.polyscope.filemanager.internal.operations.ClipboardOperation;
import com.ur.polyscope.filemanager.internal.usb.BackupToUSBAction;
import com.ur.polyscope.filemanager.internal.usb.IUSBFileOperation;
import com.ur.swing.ViewContext;

import javax.inject.Inject;
import javax.swing.JProgressBar;

public class FileSystemActionFactoryImpl implements FileSystemActionFactory
{
    private final ViewContext viewContext;
    private final SharedImageResource imageResource;
    /**
     * Handed only to paste actions, next to the caller's ClipboardOperation.
     */
    private final Recipe<ClipboardFileHolder> clipboardFileHolderRecipe;
    private final IUSBFileOperation usbFileOperation;

    /**
     * All four dependencies come from the injector and are kept for every action built later.
     */
    @Inject
    public FileSystemActionFactoryImpl(
        ViewContext viewContext,
        SharedImageResource imageResource,
        @Source( ClipboardFileHolder.class ) Recipe<ClipboardFileHolder> clipboardFileHolderRecipe,
        IUSBFileOperation usbFileOperation )
    {
        this.viewContext = viewContext;
        this.imageResource = imageResource;
        this.clipboardFileHolderRecipe = clipboardFileHolderRecipe;
        this.usbFileOperation = usbFileOperation;
    }

    @Override
    public AbstractFileSystemAction getDeleteAction( IFileChooser fileChooser )
    {
        // Delete takes its icon from the shared image resource, and its texts and dialog creators
        // from the view context.
        return new DeleteAction( fileChooser, viewContext, imageResource );
    }

    @Override
    public AbstractFileSystemAction getBackupToUSBAction( IFileChooser fileChooser )
    {
        // The two backup overloads differ only in whether a progress bar is passed through.
        return new BackupToUSBAction(
            fileChooser, viewContext, imageResource, usbFileOperation );
    }

    @Override
    public AbstractFileSystemAction getBackupToUSBAction( IFileChooser fileChooser,
        JProgressBar progressBar )
    {
        return new BackupToUSBAction(
            fileChooser, progressBar, viewContext, imageResource, usbFileOperation );
    }

    @Override
    public AbstractFileSystemAction getNavigateParentAction( INavigateParent navigateParent )
    {
        // Parent navigation needs neither the view context nor the image resource, because its
        // icon is fixed in the action.
        return new NavigateParentAction( navigateParent );
    }

    @Override
    public AbstractFileSystemAction getNavigateHomeAction( IFileChooser fileChooser )
    {
        // Home navigation takes no texts, only the image resource for its icon.
        return new NavigateHomeAction( fileChooser, imageResource );
    }

    @Override
    public AbstractFileSystemAction getSaveFileAction( IFileChooser fileChooser )
    {
        // Save, open and cancel take just the chooser and the view context.
        return new SaveFileAction( fileChooser, viewContext );
    }

    @Override
    public AbstractFileSystemAction getOpenFileAction( IFileChooser fileChooser )
    {
        return new OpenFileAction( fileChooser, viewContext );
    }

    @Override
    public AbstractFileSystemAction getCancelAction( IFileChooser fileChooser )
    {
        return new CancelAction( fileChooser, viewContext );
    }

    @Override
    public AbstractFileSystemAction getCopyAction( IFileChooser fileChooser,
        ClipboardOperation clipboardOperation )
    {
        // Copy, cut and paste all act through the ClipboardOperation the caller passes. Passing
        // one instance to all three lets them share clipboard state.
        return new CopyAction( fileChooser, viewContext, clipboardOperation );
    }

    @Override
    public AbstractFileSystemAction getCutAction( IFileChooser fileChooser,
        ClipboardOperation clipboardOperation )
    {
        return new CutAction( fileChooser, viewContext, clipboardOperation );
    }

    @Override
    public AbstractFileSystemAction getPasteAction( IFileChooser fileChooser,
        ClipboardOperation clipboardOperation )
    {
        // Paste is the only action that also receives the clipboard holder recipe.
        return new PasteAction( fileChooser, viewContext, clipboardOperation, clipboardFileHolderRecipe );
    }

    @Override
    public AbstractFileSystemAction getCreateDirectoryAction( IFileChooser fileChooser,
        FileSystemModel fileSystemModel )
    {
        // The model passed here supplies the directory that new folders go into.
        return new CreateDirectoryAction( fileChooser, viewContext, fileSystemModel );
    }
}
