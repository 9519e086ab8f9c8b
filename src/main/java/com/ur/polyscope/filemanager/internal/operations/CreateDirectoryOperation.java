/*
 * Creates a directory in the file system model's current directory, either directly by name or
 * through a text picker bound to a component. The picker uses a private JTextField as its text
 * store, and applying reads that field back and calls create. An existing name shows an error
 * dialog instead, and the chooser is rescanned in both cases so its listing reflects the result.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.internal.ErrorMessageProvider;
import com.ur.polyscope.filemanager.internal.FileSystemModel;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.swing.CompletedListener;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.swing.text.TextFieldUtils;
import com.ur.swing.text.TextHolder;
import com.ur.swing.validation.ValidationFactory;
import com.ur.swing.validation.ValidationStrategy;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class CreateDirectoryOperation {

    private final IFileChooser fileChooser;
    private final FileSystemModel fileSystemModel;
    private final ErrorMessageProvider errorMessageProvider;
    private final ErrorDialogCreator errorDialogCreator;
    private final FileManagerTextResource textResource;
    private final JTextField tempField;

    public CreateDirectoryOperation(IFileChooser fileChooser, FileSystemModel fileSystemModel, ViewContext viewContext) {

        this.fileChooser = fileChooser;
        this.fileSystemModel = fileSystemModel;
        errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
        errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
        textResource = viewContext.getTextResource(FileManagerTextResource.class);
        tempField= new JTextField();
    }

    public void create(String name) {
        // The file object is built through the model's FileSystemView against the current
        // directory, so the name is resolved relative to where the user is.
        File newDirectory = fileSystemModel.getFileSystemView().createFileObject(fileSystemModel.getCurrentDirectory(), name);
        if (newDirectory.exists()) {
            errorDialogCreator.showErrorDialog(errorMessageProvider.errorInDirectoryRename(), new OkDialogListener());
        } else{
            newDirectory.mkdir();
        }
        fileChooser.rescan();
    }

    public void bindTextPicker(final JComponent createDirectoryComponent) {

        ValidationStrategy fsNameValidator = ValidationFactory.getFileSystemNameValidator();

        TextFieldUtils.bindTextPicker(createDirectoryComponent, new TextHolder() {
            // Each time the picker asks for text, the field is reset to the default new-directory
            // name, so the picker starts from that name rather than the last one entered.
            public String getText() {
                tempField.setText(textResource.newDir());
                return tempField.getText();
            }

            public void setText(String text) {
                tempField.setText(text);
            }
        }, new CompletedListener() {
            // Applying takes whatever setText last stored in the field; cancelling does nothing,
            // so no directory is made.
            public void requestApply() {
                final String name = tempField.getText();
                create(name);
            }

            public void requestCancel() {
            }
        }, fsNameValidator);
    }
}
