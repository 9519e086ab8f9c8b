/*
 * Injected builder that binds its view context to a given chooser, returning a new
 * OpenFileOperation on every call to get.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.swing.ViewContext;

import javax.inject.Inject;

public class OpenFileOperationFactory {

    private final ViewContext viewContext;

    @Inject
    public OpenFileOperationFactory(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    public OpenFileOperation get(IFileChooser fileChooser) {
        return new OpenFileOperation(fileChooser, viewContext);
    }
}
