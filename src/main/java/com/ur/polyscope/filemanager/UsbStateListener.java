package com.ur.polyscope.filemanager;

/**
 * Told when a USB stick is inserted or removed.
 */
public interface UsbStateListener {

    void usbInserted();

    void usbRemoved();
}
