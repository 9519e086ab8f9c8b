package com.ur.polyscope.filemanager.internal;

import com.ur.i18n.FileManagerTextResource;
import com.ur.swing.dialog.ConfirmationMessage;

import javax.inject.Inject;

/**
 * Produces {@link ConfirmationMessage}s for specific purposes, ensuring all
 * relevant titles, actions and explanations are produced.
 *
 */
public class ConfirmationMessageProvider {

    /**
     * Supplies all localized titles, explanations and action texts.
     */
    private final FileManagerTextResource textBundle;

    /**
     * Creates a ConfirmationMessageProvider
     */
    @Inject
    public ConfirmationMessageProvider(final FileManagerTextResource textBundle) {
        this.textBundle = textBundle;
    }

    /**
     * Creates a ConfirmationMessage for deleting the specified file.
     */
    public ConfirmationMessage confirmDeleteFile(final String fileName) {
        // Every message in this class passes an empty string as the fourth argument.
        return new ConfirmationMessage(
                this.textBundle.confirmDeletionOfFileTitle(),
                this.textBundle.confirmDeletionOfFileExplanation(fileName),
                this.textBundle.confirmDeletionOfFileAction(),
                ""
        );
    }

    /**
     * Creates a ConfirmationMessage for deleting the specified non-empty
     * directory.
     */
    public ConfirmationMessage confirmDeleteNonEmptyDirectory(final String fileName) {
        // Uses the directory-specific texts. The caller decides whether the directory is
        // non-empty.
        return new ConfirmationMessage(
                this.textBundle.confirmDeletionOfDirectoryTitle(),
                this.textBundle.confirmDeletionOfDirectoryExplanation(fileName),
                this.textBundle.confirmDeletionOfDirectoryAction(),
                ""
        );
    }

    /**
     * Creates a confirmation message for overwriting a file.
     *
     * @param fileName The relative path to a file (relative to top directory of
     * file system).
     */
    public ConfirmationMessage confirmOverwriteFile(final String fileName) {
        // The name is handed to the text resource unchanged, with no truncation.
        return new ConfirmationMessage(
                this.textBundle.confirmOverwriteFileTitle(),
                this.textBundle.confirmOverwriteFileExplanation(fileName),
                this.textBundle.confirmOverwriteFileAction(),
                ""
        );
    }

    /**
     * Creates a confirmation message for formatting a usb drive.
     */
    public ConfirmationMessage confirmFormatUsbDrive() {
        // Takes no file name, because the message concerns the whole drive.
        return new ConfirmationMessage(
                this.textBundle.confirmFormatUsbDriveTitle(),
                this.textBundle.confirmFormatUsbDriveExplanation(),
                this.textBundle.confirmFormatUsbDriveAction(),
                ""
        );
    }
}
