/*
 * Injected hub that hands out the file manager's operation factories, each built from the view
 * context, clipboard source or strategy set it was given, plus the shared USB operation. Every
 * factory getter returns a new factory instance, while the strategy set and USB operation are the
 * same objects on each call.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.internal.usb.IUSBFileOperation;
import com.ur.swing.ViewContext;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class FileOperations {

    private final ClipboardModelSource clipboardModelSource;
    private final ViewContext viewContext;
    private Set<FileStrategy> fileStrategies;
    private IUSBFileOperation usbFileOperation;

    @Inject
    public FileOperations(ViewContext viewContext,
                          Set<FileStrategy> fileStrategies,
                          ClipboardModelSource clipboardModelSource,
                          IUSBFileOperation usbFileOperation) {
        this.clipboardModelSource = clipboardModelSource;
        this.viewContext = viewContext;
        // Wrapped read-only so rename factories cannot change the injected strategy set, though
        // changes made to the backing set would still show through.
        this.fileStrategies = Collections.unmodifiableSet(fileStrategies);
        this.usbFileOperation = usbFileOperation;
    }

    public OpenFileOperationFactory getOpenFileOperationFactory() {
        return new OpenFileOperationFactory(viewContext);
    }

    public ClipboardOperationFactory getClipboardOperationFactory() {
        return new ClipboardOperationFactory(clipboardModelSource);
    }

    public CreateDirectoryOperationFactory getCreateDirectoryOperationFactory() {
        return new CreateDirectoryOperationFactory(viewContext);
    }

    public RenameOperationFactory getRenameOperationFactory() {
        return new RenameOperationFactory(viewContext, fileStrategies);
    }

    public IUSBFileOperation getUSBFileOperation() {
        return usbFileOperation;
    }
}
