/*
 * Resolves each file manager text from the ResourceBundle whose base name is this class's fully
 * qualified name, for one locale fixed at construction. Each getter hands its key, spelled like
 * the method name, to text(). text() fetches the pattern and runs it through MessageFormat with
 * any arguments, so the parameterised texts get their name or path as argument {0}. The injectable
 * constructor reads the locale from the LocaleProvider once, so an existing instance does not
 * follow a later change of locale.
 */
package com.ur.i18n.impl;

import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.resources.LocaleProvider;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

/**
 * The file manager's texts, read from the resource bundle beside this class for the given locale.
 */
public class FileManagerTextResourceImpl implements FileManagerTextResource {

    /**
     * Loaded once per instance and used for every lookup, so the locale cannot change after
     * construction.
     */
    private final ResourceBundle bundle;

    /**
     * ResourceBundle.getBundle searches the candidates for the locale and falls back toward the
     * base bundle; it throws MissingResourceException when no bundle with this base name exists at
     * all.
     */
    public FileManagerTextResourceImpl(Locale locale) {
        bundle = ResourceBundle.getBundle(FileManagerTextResourceImpl.class.getName(), locale);
    }

    /**
     * Used by dependency injection. It delegates, so both constructors load the bundle the same
     * way, and it reads the locale from the provider only at this point.
     */
    @Inject
    public FileManagerTextResourceImpl(LocaleProvider localeProvider) {
        this(localeProvider.getLocale());
    }

    /**
     * Every text goes through MessageFormat, even with no arguments. A single apostrophe in a
     * bundle value must therefore be written as two, and braces are read as placeholders.
     * getString throws MissingResourceException for an absent key. Example: a pattern such as "The
     * file {0} does not exist." with the argument a.urp becomes "The file a.urp does not exist.".
     */
    private String text(String key, Object... arguments) {
        return MessageFormat.format(bundle.getString(key), arguments);
    }

    /**
     * The key keeps the method's capitals, so the bundle needs "BACKUP" and not "backup";
     * getString treats keys as case-sensitive.
     */
    @Override
    public String BACKUP() {
        return text("BACKUP");
    }

    @Override
    public String CREATEDIR() {
        return text("CREATEDIR");
    }

    @Override
    public String Cancel() {
        return text("Cancel");
    }

    @Override
    public String Copy() {
        return text("Copy");
    }

    @Override
    public String Cut() {
        return text("Cut");
    }

    @Override
    public String DELETEFILE() {
        return text("DELETEFILE");
    }

    @Override
    public String Load() {
        return text("Load");
    }

    @Override
    public String New() {
        return text("New");
    }

    @Override
    public String Open() {
        return text("Open");
    }

    @Override
    public String Paste() {
        return text("Paste");
    }

    @Override
    public String RENAME() {
        return text("RENAME");
    }

    @Override
    public String RENAMEFILE() {
        return text("RENAMEFILE");
    }

    @Override
    public String Save() {
        return text("Save");
    }

    @Override
    public String Select() {
        return text("Select");
    }

    @Override
    public String allFiles() {
        return text("allFiles");
    }

    @Override
    public String anUnexpectedErrorOccurredExplanation() {
        return text("anUnexpectedErrorOccurredExplanation");
    }

    @Override
    public String anUnexpectedErrorOccurredSuggestion() {
        return text("anUnexpectedErrorOccurredSuggestion");
    }

    @Override
    public String backupToUsb() {
        return text("backupToUsb");
    }

    @Override
    public String backupToUsbErrorTitle() {
        return text("backupToUsbErrorTitle");
    }

    @Override
    public String confirmDeletionOfDirectoryAction() {
        return text("confirmDeletionOfDirectoryAction");
    }

    @Override
    public String confirmDeletionOfDirectoryExplanation(String directoryName) {
        // The directory name fills {0}; MessageFormat formats a null argument as the word null,
        // not as an empty string.
        return text("confirmDeletionOfDirectoryExplanation", directoryName);
    }

    @Override
    public String confirmDeletionOfDirectoryTitle() {
        return text("confirmDeletionOfDirectoryTitle");
    }

    @Override
    public String confirmDeletionOfFileAction() {
        return text("confirmDeletionOfFileAction");
    }

    @Override
    public String confirmDeletionOfFileExplanation(String fileName) {
        // Same pattern as the directory variant, with the file name as argument {0}.
        return text("confirmDeletionOfFileExplanation", fileName);
    }

    @Override
    public String confirmDeletionOfFileTitle() {
        return text("confirmDeletionOfFileTitle");
    }

    @Override
    public String confirmFormatUsbDriveAction() {
        return text("confirmFormatUsbDriveAction");
    }

    @Override
    public String confirmFormatUsbDriveExplanation() {
        return text("confirmFormatUsbDriveExplanation");
    }

    @Override
    public String confirmFormatUsbDriveTitle() {
        return text("confirmFormatUsbDriveTitle");
    }

    @Override
    public String confirmOverwriteFileAction() {
        return text("confirmOverwriteFileAction");
    }

    @Override
    public String confirmOverwriteFileExplanation(String fileName) {
        // The file name fills {0} of the overwrite question; ChooserTest expects the shown dialog
        // to contain "The file a.urp already exists.".
        return text("confirmOverwriteFileExplanation", fileName);
    }

    @Override
    public String confirmOverwriteFileTitle() {
        return text("confirmOverwriteFileTitle");
    }

    @Override
    public String couldNotSaveFile(String fileName) {
        // The file name becomes argument {0}; any further placeholder in the pattern would stay
        // unfilled.
        return text("couldNotSaveFile", fileName);
    }

    @Override
    public String couldNotSaveProgramFileExplanation(String path) {
        // The path is inserted as given, so a long path is not shortened here.
        return text("couldNotSaveProgramFileExplanation", path);
    }

    @Override
    public String currentDirectory() {
        return text("currentDirectory");
    }

    @Override
    public String deleteFileError() {
        return text("deleteFileError");
    }

    @Override
    public String ensureSelectedSaveDirectoryExists() {
        return text("ensureSelectedSaveDirectoryExists");
    }

    @Override
    public String errorInRenameDirectoryName() {
        return text("errorInRenameDirectoryName");
    }

    @Override
    public String errorInRenameDirectoryNameExplanation() {
        return text("errorInRenameDirectoryNameExplanation");
    }

    @Override
    public String errorInRenameFileName() {
        return text("errorInRenameFileName");
    }

    @Override
    public String errorInRenameFileNameExplanation() {
        return text("errorInRenameFileNameExplanation");
    }

    @Override
    public String fileDoesNotExist(String fileName) {
        // The name fills {0}; ChooserTest expects "The file a.urp does not exist." as the dialog
        // text.
        return text("fileDoesNotExist", fileName);
    }

    @Override
    public String filename() {
        return text("filename");
    }

    @Override
    public String filter() {
        return text("filter");
    }

    @Override
    public String formatUsbDone() {
        return text("formatUsbDone");
    }

    @Override
    public String formatUsbProblem() {
        return text("formatUsbProblem");
    }

    @Override
    public String formatUsbTitle() {
        return text("formatUsbTitle");
    }

    @Override
    public String newDir() {
        return text("newDir");
    }

    @Override
    public String newFolder() {
        return text("newFolder");
    }

    @Override
    public String placeholderUnnamed() {
        return text("placeholderUnnamed");
    }

    @Override
    public String unableToSaveProgram() {
        return text("unableToSaveProgram");
    }

    @Override
    public String unableToSaveScriptFile() {
        return text("unableToSaveScriptFile");
    }

    @Override
    public String usbDriveNotFound() {
        return text("usbDriveNotFound");
    }

    @Override
    public String usbDriveNotFoundSuggestion() {
        return text("usbDriveNotFoundSuggestion");
    }
}
