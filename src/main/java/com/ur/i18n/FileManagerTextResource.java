/*
 * Declares the texts the file manager shows as getters, most without arguments and a few taking
 * the file name, directory name or path the message is about. Callers ask for a text by method,
 * not by key. In FileManagerTextResourceImpl, each getter looks up a bundle key spelled exactly
 * like its own name.
 */
package com.ur.i18n;

/**
 * The file manager's texts.
 */
public interface FileManagerTextResource {

    String BACKUP();

    String CREATEDIR();

    String Cancel();

    String Copy();

    String Cut();

    String DELETEFILE();

    String Load();

    String New();

    String Open();

    String Paste();

    String RENAME();

    String RENAMEFILE();

    String Save();

    String Select();

    String allFiles();

    String anUnexpectedErrorOccurredExplanation();

    String anUnexpectedErrorOccurredSuggestion();

    String backupToUsb();

    String backupToUsbErrorTitle();

    String confirmDeletionOfDirectoryAction();

    /**
     * The directory name is placed into the text; the implementation passes it as formatting
     * argument {0}.
     */
    String confirmDeletionOfDirectoryExplanation(String directoryName);

    String confirmDeletionOfDirectoryTitle();

    String confirmDeletionOfFileAction();

    String confirmDeletionOfFileExplanation(String fileName);

    String confirmDeletionOfFileTitle();

    String confirmFormatUsbDriveAction();

    String confirmFormatUsbDriveExplanation();

    String confirmFormatUsbDriveTitle();

    String confirmOverwriteFileAction();

    String confirmOverwriteFileExplanation(String fileName);

    String confirmOverwriteFileTitle();

    /**
     * The file name is placed into the message as argument {0}.
     */
    String couldNotSaveFile(String fileName);

    /**
     * Takes a path rather than a bare name, placed into the text as argument {0}.
     */
    String couldNotSaveProgramFileExplanation(String path);

    String currentDirectory();

    String deleteFileError();

    String ensureSelectedSaveDirectoryExists();

    String errorInRenameDirectoryName();

    String errorInRenameDirectoryNameExplanation();

    String errorInRenameFileName();

    String errorInRenameFileNameExplanation();

    /**
     * The implementation passes fileName as argument {0}.
     */
    String fileDoesNotExist(String fileName);

    String filename();

    String filter();

    String formatUsbDone();

    String formatUsbProblem();

    String formatUsbTitle();

    String newDir();

    String newFolder();

    String placeholderUnnamed();

    String unableToSaveProgram();

    String unableToSaveScriptFile();

    String usbDriveNotFound();

    String usbDriveNotFoundSuggestion();
}
