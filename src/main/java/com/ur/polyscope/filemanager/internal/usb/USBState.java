/*
 * Immutable-in-practice flag telling stream subscribers whether a USB disk is present.
 */
package com.ur.polyscope.filemanager.internal.usb;

import com.ur.monitor.StreamedModel;

public class USBState implements StreamedModel {

    private boolean isPresent;

    public USBState(boolean isPresent) {
        this.isPresent = isPresent;
    }

    boolean isPresent() {
        return isPresent;
    }
}
