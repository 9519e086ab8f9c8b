/*
 * Save action for the file chooser: each click passes the chooser's currently selected file to an
 * OpenFileOperation built from the same chooser and view context.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.operations.OpenFileOperation;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Action that saves the file.
 */
@SuppressWarnings("serial")
class SaveFileAction extends AbstractFileSystemAction {

    private final IFileChooser fileChooser;
    private final OpenFileOperation openFileOperation;
    private final FileManagerTextResource textResource;

    public SaveFileAction(IFileChooser fileChooser,
                    ViewContext viewContext) {
        this.fileChooser = fileChooser;
        // Builds its own OpenFileOperation once, at construction, and reuses it for every click.
        this.openFileOperation = new OpenFileOperation(fileChooser, viewContext);
        textResource = viewContext.getTextResource(FileManagerTextResource.class);
        putValue(Action.NAME, textResource.Save());
        // Tags the action with a fixed internal identifier under the "InternalName" key.
        putValue("InternalName", "saveFileButton.URFileChooser");
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // The selection is read at click time, not stored, so it reflects whatever the chooser
        // shows at that moment.
        openFileOperation.openFile(fileChooser.getSelectedFile());
    }
}
