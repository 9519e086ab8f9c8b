/*
 * Decides what choosing a file in the chooser means, by save or open mode and by what is on disk.
 * Directories are entered unless access is restricted; existing files become the final selection
 * and close the panel, after an overwrite confirmation in save mode; a missing file is accepted
 * only when saving and otherwise reported in an error dialog. Any exception in this path is logged
 * rather than thrown.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.internal.ConfirmationMessageProvider;
import com.ur.polyscope.filemanager.internal.ErrorMessageProvider;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.ErrorMessage;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.logging.Log;
import com.ur.util.swing.HTML;

import java.io.File;

public class OpenFileOperation {

    private final IFileChooser fileChooser;
    protected final FileManagerTextResource textResource;
    private final ConfirmationDialogCreator confirmationDialogCreator;
    private final ConfirmationMessageProvider confirmationMessageProvider;
    private final ErrorDialogCreator errorDialogCreator;

    public OpenFileOperation(IFileChooser fileChooser, ViewContext viewContext) {

        this.fileChooser = fileChooser;
        textResource = viewContext.getTextResource(FileManagerTextResource.class);
        confirmationDialogCreator = viewContext.getTextResource(ConfirmationDialogCreator.class);
        confirmationMessageProvider = viewContext.getTextResource(ConfirmationMessageProvider.class);
        errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
    }

    public void openFile(final File selectedFile) {
        try {

            // In a save chooser a name containing the unnamed placeholder clears the final
            // selection and leaves the panel open.
            if (fileChooser.isSaveChooser() && selectedFile.getName().contains(textResource.placeholderUnnamed())) {
                fileChooser.getFinallySelectedFile().setFile(null);
            } else {
                if (selectedFile.exists()) {
                    if (selectedFile.isDirectory()) {
                        // With restricted access, choosing a directory does nothing, keeping the
                        // user in the current folder.
                        if (!fileChooser.isRestrictedAccess()) {
                            fileChooser.setCurrentDirectory(selectedFile);
                            fileChooser.rescan();
                        }
                    } else {
                        if (fileChooser.isSaveChooser()) {

                            // The selection is set and the panel closed only from onOkClicked,
                            // after the user confirms overwriting.
                            confirmationDialogCreator.showConfirmationDialog(confirmationMessageProvider.confirmOverwriteFile(selectedFile.getName()), new ConfirmationDialogListener() {
                                public void onOkClicked() {
                                    fileChooser.getFinallySelectedFile().setFile(selectedFile);
                                    fileChooser.getParentPanel().navigateBack();
                                }

                            });
                        } else {
                            fileChooser.getFinallySelectedFile().setFile(selectedFile);
                            fileChooser.getParentPanel().navigateBack();
                        }
                    }
                } else {
                    // A file that does not exist yet is a valid save target and is accepted
                    // without a prompt.
                    if (fileChooser.isSaveChooser()) {
                        fileChooser.getFinallySelectedFile().setFile(selectedFile);
                        fileChooser.getParentPanel().navigateBack();
                    } else {
                        // The message names the chooser's selected file rather than selectedFile,
                        // shortened if needed and converted to HTML for the dialog.
                        final String programName = ErrorMessageProvider.truncateFileNameIfNecessary(fileChooser.getSelectedFile().getName());
                        errorDialogCreator.showErrorDialog(new ErrorMessage(textResource.Open(),
                                textResource.fileDoesNotExist(HTML.convertToHtml(programName)), ""), new OkDialogListener());
                    }
                }
            }
        } catch (Exception e) {
            Log.error("", e);
        }
    }

}
