/*
 * Finds a USB disk by scanning the entries of a root directory (/media by default, or a directory
 * given to the constructor) for the first visible, writable directory. It also copies folders and
 * runs an external shell script to format a file system.
 */
package com.ur.polyscope.filemanager.internal.usb;

import com.ur.util.commandline.BashScriptRunner;
import com.ur.util.persist.FileUtils;

import java.io.File;
import java.io.IOException;

public class USBFileOperation implements IUSBFileOperation{

    private final File root;
    private static final String MEDIA_ROOT = "/media";

    public USBFileOperation() {
        this.root = new File(MEDIA_ROOT);
    }
    
    public USBFileOperation(File root){
        this.root = root;
    }

    @Override
    public File findUsbDiskFile() {
        // listFiles gives no guaranteed order, so with several candidate directories, which one is
        // returned may vary.
        File[] listOfFiles = root.listFiles();
        // The root directory may be missing or unreadable
        if (listOfFiles == null) {
            return null;
        }
        for (File f : listOfFiles) {
            if (f.isDirectory() && !f.isHidden() && f.canWrite()) {
                return f;
            }
        }
        return null;
    }
    
    @Override
    public boolean isUsbPresent() {
        // Rescans the root on every call, with no caching.
        return findUsbDiskFile() != null;
    }

    @Override
    public void copyFolder(File source, File dest) throws IOException {
        FileUtils.copyDir(source, dest);
    }

    @Override
    public boolean formatFileSystem(String argument) throws IOException {
        // The argument is appended after a single space to the command string as given.
        BashScriptRunner bs = new BashScriptRunner("/root/usbplug.sh format " + argument);
        bs.execute();
        // Only exit code 0 counts as success; any other return value gives false.
        if (bs.getReturnVal() == 0) {
            return true;
        }
        return false;
    }
}
