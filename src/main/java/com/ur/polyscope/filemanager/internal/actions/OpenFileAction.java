/*
 * Open button action that passes the chooser's selected file to an OpenFileOperation built for the
 * same chooser and view context.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.operations.OpenFileOperation;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class OpenFileAction extends AbstractFileSystemAction
{
    private final OpenFileOperation openFileOperation;
    private final FileManagerTextResource textResource;
    private final IFileChooser fileChooser;

    public OpenFileAction(IFileChooser fileChooser, ViewContext viewContext)
    {
        this.fileChooser = fileChooser;
        // The operation is created once per action and reused on every click.
        this.openFileOperation = new OpenFileOperation(fileChooser, viewContext);
        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);

        putValue(Action.NAME, textResource.Open());
        putValue("InternalName", "openFileButton.URFileChooser");
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        // The selection is read at click time, not when the action is built, so it follows the
        // chooser's current choice.
        openFileOperation.openFile(fileChooser.getSelectedFile());
    }
}
