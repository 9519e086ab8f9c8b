/*
 * Singleton source of USBState values; emit passes each state to the inherited broadcaster for
 * this source's subscribers.
 */
package com.ur.polyscope.filemanager.internal.usb;

import com.ur.monitor.ModelSource;
import com.ur.monitor.Source;

import javax.inject.Singleton;

/**
 * Model source for the usb
 */
@Singleton
@Source(USBState.class)
public class USBActionModelSource extends ModelSource<USBState> {

    public USBActionModelSource() {
        super();
    }

    public void emit(USBState usbState) {
        this.broadcaster.next(usbState);
    }
}
