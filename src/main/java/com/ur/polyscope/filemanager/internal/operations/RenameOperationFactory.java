/*
 * Builds a RenameOperation for a given file chooser, passing along the injected view context and
 * this factory's own copy of the FileStrategy set.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.swing.ViewContext;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class RenameOperationFactory {

    private final ViewContext viewContext;
    private final Set<FileStrategy> fileStrategies;


    @Inject
    public RenameOperationFactory(ViewContext viewContext, Set<FileStrategy> fileStrategies) {
        super();
        this.viewContext = viewContext;
        this.fileStrategies = new HashSet<>(fileStrategies);

    }

    /**
     * Each call creates a new operation that copies the set again, so operations made for
     * different choosers share no state.
     */
    public RenameOperation get(IFileChooser fileChooser) {
        return new RenameOperation(fileChooser, viewContext, fileStrategies);
      }

}
