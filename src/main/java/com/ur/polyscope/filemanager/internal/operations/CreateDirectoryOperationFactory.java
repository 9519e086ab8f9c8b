/*
 * Injected builder that pairs its view context with a given chooser and file system model,
 * producing a fresh CreateDirectoryOperation on every call to get.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.internal.FileSystemModel;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.swing.ViewContext;

import javax.inject.Inject;

public class CreateDirectoryOperationFactory {

    private final ViewContext viewContext;

    @Inject
    public CreateDirectoryOperationFactory(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public CreateDirectoryOperation get(IFileChooser fileChooser, FileSystemModel fileSystemModel) {
        return new CreateDirectoryOperation(fileChooser, fileSystemModel, viewContext);
    }
}
