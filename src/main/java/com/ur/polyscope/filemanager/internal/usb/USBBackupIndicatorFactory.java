/*
 * Holds the dependencies shared by every USB backup indicator, supplied once through injection,
 * and builds a new indicator for each file chooser passed to get. Every indicator from one factory
 * shares the same view context, action factory, USB state stream and file operation; only the
 * chooser differs.
 */
package com.ur.polyscope.filemanager.internal.usb;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactory;
import com.ur.swing.ViewContext;

import javax.inject.Inject;

public class USBBackupIndicatorFactory {
    private final ViewContext viewContext;
    private final FileSystemActionFactory fileSystemActionFactory;
    private final Recipe<USBState> usbStateRecipe;
    private final IUSBFileOperation usbFileOperation;

    @Inject
    public USBBackupIndicatorFactory(ViewContext viewContext,
            FileSystemActionFactory fileSystemActionFactory,
            @Source(USBState.class) Recipe<USBState> usbStateRecipe,
            IUSBFileOperation usbFileOperation) {
        this.viewContext = viewContext;
        this.fileSystemActionFactory = fileSystemActionFactory;
        this.usbStateRecipe = usbStateRecipe;
        this.usbFileOperation = usbFileOperation;
    }

    /**
     * Returns a new panel on each call, and each panel subscribes to the shared USB state stream
     * when it is constructed.
     */
    public USBBackupIndicator get(IFileChooser fileChooser) {
        return new USBBackupIndicator(fileChooser, viewContext, fileSystemActionFactory, usbStateRecipe,
                usbFileOperation);
    }
}
