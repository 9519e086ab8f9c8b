/*
 * Bundles the action factory, file operations and USB backup indicator factory into one injected
 * object. The G5 card panels then pass a single argument on to G5FileChooser. The getters are
 * package-private, so only code in this package can read them. G5ServiceBinder registers this
 * class with the injector.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.internal.operations.FileOperations;
import com.ur.polyscope.filemanager.internal.usb.USBBackupIndicatorFactory;

import javax.inject.Inject;

public class G5FileSystemContext
{
    private final FileSystemActionFactory fileSystemActionFactory;
    private final FileOperations fileOperations;
    private final USBBackupIndicatorFactory usbBackupIndicatorFactory;

    @Inject
    public G5FileSystemContext(FileSystemActionFactory fileSystemActionFactory,
                               FileOperations fileOperations,
                               USBBackupIndicatorFactory usbBackupIndicatorFactory)
    {
        this.fileSystemActionFactory = fileSystemActionFactory;
        this.fileOperations = fileOperations;
        this.usbBackupIndicatorFactory = usbBackupIndicatorFactory;
    }

    FileSystemActionFactory getFileSystemActionFactory()
    {
        return fileSystemActionFactory;
    }

    FileOperations getFileOperations()
    {
        return fileOperations;
    }

    USBBackupIndicatorFactory getUSBBackupIndicatorFactory()
    {
        return usbBackupIndicatorFactory;
    }
}
