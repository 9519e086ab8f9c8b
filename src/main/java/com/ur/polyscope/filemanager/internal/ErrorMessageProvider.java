package com.ur.polyscope.filemanager.internal;

import com.ur.i18n.FileManagerTextResource;
import com.ur.swing.dialog.ErrorMessage;

import javax.inject.Inject;

/**
 * Provides {@link ErrorMessage}s for specific errors, ensuring all relevant
 * titles, actions and explanations are returned.
 *
 */
public class ErrorMessageProvider {

    /**
     * Longer names are cut to this many characters, and "..." is added by
     * truncateFileNameIfNecessary.
     */
    private static final int MAX_FILE_NAME_LENGTH = 70;
    /**
     * A trailing extension longer than this is itself cut to this length, and "..." is added.
     */
    private static final int MAX_EXTENSION_LENGTH = 20;
    private final FileManagerTextResource textBundle;

    /**
     * Creates an ErrorMessageProvider
     */
    @Inject
    public ErrorMessageProvider(final FileManagerTextResource textBundle) {
        this.textBundle = textBundle;
    }

    /**
     * Creates an ErrorMessage for an unsuccessful program save.
     *
     */
    public ErrorMessage unableToSaveProgram(final String path) {
        // The path is passed without truncation, unlike in unableToSaveScriptFile.
        return new ErrorMessage(
                this.textBundle.unableToSaveProgram(),
                this.textBundle.couldNotSaveProgramFileExplanation(path),
                this.textBundle.ensureSelectedSaveDirectoryExists()
        );
    }

    /**
     * Creates an ErrorMessage for an unsuccessful script file save.
     *
     */
    public ErrorMessage unableToSaveScriptFile(final String fileName) {
        // The name is shortened first, so a very long name cannot flood the message.
        return new ErrorMessage(
                this.textBundle.unableToSaveScriptFile(),
                this.textBundle.couldNotSaveFile(ErrorMessageProvider.truncateFileNameIfNecessary(fileName)),
                this.textBundle.ensureSelectedSaveDirectoryExists()
        );
    }

    /**
     * Creates an ErrorMessage with the given title for when an unexpected
     * error has occurred.
     */
    public ErrorMessage fatalUnknownException(final String exceptionMessage) {
        // The exception message becomes the title. The explanation and suggestion are fixed texts.
        return new ErrorMessage(exceptionMessage,
                this.textBundle.anUnexpectedErrorOccurredExplanation(),
                this.textBundle.anUnexpectedErrorOccurredSuggestion()
        );
    }

    /**
     * Creates an ErrorMessage for when an error occurs during the backup of a
     * file to a USB drive.
     *
     * @param errorMessage a description of the error
     */
    public ErrorMessage failuretoBackupToUsb(final String errorMessage) {
        // Only a title and the caller's description; no suggestion line is given.
        return new ErrorMessage(this.textBundle.backupToUsbErrorTitle(), errorMessage);
    }

    /**
     * Creates an ErrorMessage for when a USB drive is not found.
     */
    public ErrorMessage usbDriveNotFound() {
        return new ErrorMessage(this.textBundle.backupToUsbErrorTitle(),
                this.textBundle.usbDriveNotFound(),
                this.textBundle.usbDriveNotFoundSuggestion()
        );
    }

    /**
     * Creates an ErrorMessage for when formatting a USB drive fails.
     */
    public ErrorMessage failedToFormatUsb() {
        return new ErrorMessage(this.textBundle.formatUsbTitle(),
                this.textBundle.formatUsbProblem());
    }

    /**
     * Creates an ErrorMessage for the case where an unexpected problem occurs
     * during a file rename in the file chooser.
     */
    public ErrorMessage errorInFileRename() {
        return new ErrorMessage(this.textBundle.errorInRenameFileName(), this.textBundle.errorInRenameFileNameExplanation());
    }

    /**
     * Creates an ErrorMessage for the case where an unexpected problem occurs
     * during a directory rename in the file chooser.
     */
    public ErrorMessage errorInDirectoryRename() {
        return new ErrorMessage(this.textBundle.errorInRenameDirectoryName(),
                this.textBundle.errorInRenameDirectoryNameExplanation());
    }

    /**
     * Names of 70 characters or fewer are returned unchanged. Longer names keep their first 70
     * characters plus "...". If the name contains a dot, the text from the last dot onward is
     * appended again. For example, a 100-character name ending in ".urp" gives the first 70
     * characters, then "...", then ".urp". A 30-character extension is cut to 20 characters and
     * followed by "...". A null string throws.
     */
    static public String truncateFileNameIfNecessary(final String fileName) {
        if (fileName.length() > ErrorMessageProvider.MAX_FILE_NAME_LENGTH) {
            String returnString = fileName.substring(0, ErrorMessageProvider.MAX_FILE_NAME_LENGTH) + "...";
            if (fileName.contains(".")) {
                String extension = fileName.substring(fileName.lastIndexOf("."));
                if (extension.length() > ErrorMessageProvider.MAX_EXTENSION_LENGTH) {
                    returnString += extension.substring(0, ErrorMessageProvider.MAX_EXTENSION_LENGTH) + "...";
                } else {
                    returnString += extension;
                }
            }
            return returnString;
        }

        return fileName;
    }
}
