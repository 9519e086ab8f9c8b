/*
 * Turns each USBState published on the injected recipe into a usbInserted or usbRemoved call on
 * UsbStateListener instances through EventNotificationService. The subscription is made in the
 * constructor with executeOnUIThread, so the callbacks run on the UI thread. This class does no
 * filtering of its own, so a repeated state, such as present again after a format, triggers the
 * same notification again.
 */
package com.ur.polyscope.filemanager.internal.usb;

import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.UsbStateListener;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotificationStrategy;

import javax.inject.Inject;

/**
 * Listener class that notifies on UsbInserted and UsbRemoved events.
 */
public class USBActionListener {

    private final Recipe<USBState> usbStateRecipe;

    @Inject
    public USBActionListener(@Source(USBState.class) Recipe<USBState> usbStateRecipe) {
        this.usbStateRecipe = usbStateRecipe;

        // Subscribing in the constructor means notifications start as soon as an instance is
        // created.
        this.usbStateRecipe
                .executeOnUIThread()
                .subscribe(new Consumer<USBState>() {
                    @Override
                    public void accept(USBState usbState) {
                        if (usbState.isPresent()) {
                            notifyUsbInsertedEvent();
                        } else {
                            notifyUsbRemovedEvent();
                        }
                    }
                });
    }

    private void notifyUsbInsertedEvent() {
        EventNotificationService
                .notify(UsbStateListener.class, new NotificationStrategy<UsbStateListener>() {
                    @Override
                    public void notify(UsbStateListener listener) {
                        listener.usbInserted();
                    }
                });
    }

    private void notifyUsbRemovedEvent() {
        EventNotificationService
                .notify(UsbStateListener.class, new NotificationStrategy<UsbStateListener>() {
                    @Override
                    public void notify(UsbStateListener listener) {
                        listener.usbRemoved();
                    }
                });
    }
}
