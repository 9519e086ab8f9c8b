/*
 * USB drive operations used by the backup action and the format confirmation dialog.
 */
package com.ur.polyscope.filemanager.internal.usb;

import java.io.File;
import java.io.IOException;

public interface IUSBFileOperation {
    File findUsbDiskFile();
    boolean isUsbPresent();
    void copyFolder(File source, File destination) throws IOException;
    boolean formatFileSystem(String filesystem) throws IOException;
}
