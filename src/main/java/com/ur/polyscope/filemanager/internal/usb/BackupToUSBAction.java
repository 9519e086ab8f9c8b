/*
 * Swing action that copies the chooser's current directory to the USB disk. When triggered, it
 * shows an error dialog if no USB drive is present. Otherwise it hands the directory and disk to a
 * copy wrapper, which runs copyFolder on a new thread. The wrapper disables the action while the
 * copy runs and enables it again when the copy ends or throws IOException. An IOException is also
 * reported in a dialog and in the log. All UI changes are posted through SwingUtil.invokeLater.
 * The constructor that takes a progress bar swaps in a wrapper that also shows an indeterminate
 * bar during the copy.
 */
package com.ur.polyscope.filemanager.internal.usb;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.internal.ErrorMessageProvider;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.SharedImageResource;
import com.ur.polyscope.filemanager.internal.actions.AbstractFileSystemAction;
import com.ur.swing.SwingUtil;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.Waiting;
import com.ur.util.logging.Log;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.swing.Action;
import javax.swing.JProgressBar;

public class BackupToUSBAction extends AbstractFileSystemAction {

    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final ErrorMessageProvider errorMessageProvider;
    private final ErrorDialogCreator errorDialogCreator;
    private final IUSBFileOperation usbFileOperation;
    /**
     * The plain wrapper is the default. The progress-bar constructor replaces it, which is why
     * this field is not final.
     */
    private FileCopyWrapper fileCopyWrapper = new FileCopyWrapper();

    public BackupToUSBAction(IFileChooser fileChooser, ViewContext viewContext, SharedImageResource sharedImageResource, IUSBFileOperation usbFileOperation) {
        this.fileChooser = fileChooser;
        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
        this.errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
        this.errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
        this.usbFileOperation = usbFileOperation;

        putValue(Action.NAME, textResource.BACKUP());
        putValue(Action.SMALL_ICON, sharedImageResource.usb());
        // A fixed identifier stored next to the translated display name; it does not depend on the
        // label text.
        putValue("InternalName", "backUpToUsb.URFileChooser");
    }

    public BackupToUSBAction(IFileChooser fileChooser, JProgressBar progressBar, ViewContext viewContext, SharedImageResource sharedImageResource, IUSBFileOperation usbFileOperation) {
        this(fileChooser, viewContext, sharedImageResource, usbFileOperation);
        fileCopyWrapper = new FileCopyWrapperProgressBar(progressBar);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Presence is checked first, so findUsbDiskFile is only reached when a drive is reported.
        if (!usbFileOperation.isUsbPresent()) {
            errorDialogCreator.showErrorDialog(errorMessageProvider.usbDriveNotFound(), new OkDialogListener());
            return;
        }
        File usbDiskFile = usbFileOperation.findUsbDiskFile();
        // Returns right away while the copy continues on a background thread, so the UI is not
        // held during the copy.
        fileCopyWrapper.copyFile(fileChooser.getCurrentDirectory(), usbDiskFile);
    }

    /**
     * Base wrapper. copyFile runs on a worker thread, and the beforeCopy, afterCopy and
     * createErrorDialog hooks post their UI work to the event thread. The subclass overrides the
     * hooks.
     */
    private class FileCopyWrapper {

        public void copyFile(final File source, final File dest) {
            final Runnable copyBackground = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only queues the disable on the event thread, so that can happen after
                        // copyFolder has already started.
                        beforeCopy();
                        usbFileOperation.copyFolder(source, dest);
                        afterCopy();
                    }
                    catch (IOException e1) {
                        // afterCopy also runs on the failure path, so the action is enabled again
                        // whether the copy succeeds or throws IOException.
                        afterCopy();
                        // toString carries both the exception class and its message into the
                        // localized failure text.
                        createErrorDialog(e1.toString());
                        Log.error("Failed to backup to USB", e1);
                    }
                }
            };

            // A new thread is started for each trigger; nothing keeps a reference to it or waits
            // for it.
            final Thread copyThread = new Thread(copyBackground);
            copyThread.start();
        }

        protected void beforeCopy() {
            SwingUtil.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // The qualified this is needed because a bare this here would refer to the
                    // Runnable, not the action.
                    BackupToUSBAction.this.setEnabled(false);
                }
            });
        }

        protected void afterCopy() {
            SwingUtil.invokeLater(new Runnable() {
                @Override
                public void run() {
                    BackupToUSBAction.this.setEnabled(true);
                }
            });
        }

        /**
         * Called from the copy thread, so the dialog is built on the event thread.
         */
        protected void createErrorDialog(final String msg) {
            SwingUtil.invokeLater(new Runnable() {
                @Override
                public void run() {
                    errorDialogCreator.showErrorDialog(errorMessageProvider.failuretoBackupToUsb(msg),
                            new OkDialogListener());
                }
            });
        }
    }

    private class FileCopyWrapperProgressBar extends FileCopyWrapper {
        private final JProgressBar progressBar;

        public FileCopyWrapperProgressBar(JProgressBar progressBar) {
            super();
            this.progressBar = progressBar;
        }

        @Override
        public void copyFile(final File source, final File dest) {
            final Runnable copyBackground = new Runnable() {
                @Override
                public void run() {
                    try {
                        beforeCopy();
                        usbFileOperation.copyFolder(source, dest);
                        // Short pause before the progress bar is hidden
                        Waiting.pause(1, TimeUnit.SECONDS);
                        afterCopy();
                    }
                    catch (IOException e1) {
                        afterCopy();
                        createErrorDialog(e1.toString());
                        Log.error("Failed to backup to USB", e1);
                    }
                }
            };

            final Thread copyThread = new Thread(copyBackground);
            copyThread.start();
        }

        @Override
        protected void beforeCopy() {
            SwingUtil.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Indeterminate because copyFolder reports no progress.
                    progressBar.setIndeterminate(true);
                    progressBar.setVisible(true);
                    BackupToUSBAction.this.setEnabled(false);
                }
            });
        }

        @Override
        protected void afterCopy() {
            SwingUtil.invokeLater(new Runnable() {
                @Override
                public void run() {
                    BackupToUSBAction.this.setEnabled(true);
                    progressBar.setVisible(false);
                }
            });
        }
    }
}
