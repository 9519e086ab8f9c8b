/*
 * A read-only text field for save mode that holds just a file name. initComponents binds a text
 * picker to it through a TextHolder that reads and writes the field's own text. When the picker
 * applies, getFileFieldFile turns the text into a File via the model, and that File goes to the
 * open operation.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.lang.StringUtils;
import com.ur.polyscope.filemanager.internal.operations.OpenFileOperation;
import com.ur.swing.CompletedListener;
import com.ur.swing.text.TextFieldUtils;
import com.ur.swing.text.TextHolder;
import com.ur.swing.validation.ValidationFactory;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.util.persist.FileUtils;

import java.io.File;

import javax.swing.JTextField;

/**
 * Save-mode file name field that shows only a name; applying it opens the file the model builds
 * from that name and the current filter's extension.
 */
public class G5CurrentFileNameSave extends JTextField implements G5CurrentFileName {
    private static final String FILE_NAME_INPUT_FIELD = "FileNameField.URFileChooser";
    private final FileSystemModel fileSystemModel;
    private final OpenFileOperation openFileOperation;

    public G5CurrentFileNameSave(final FileSystemModel fileSystemModel, final OpenFileOperation openFileOperation) {
        this.fileSystemModel = fileSystemModel;
        this.openFileOperation = openFileOperation;
        initComponents();
    }

    @Override
    public void setTopDirectory(final File topDir) {
        /* Not used */
    }

    private void initComponents() {
        setName(FILE_NAME_INPUT_FIELD);
        // Typing is blocked, so the text changes only through the bound picker, setCurrentFile or
        // clear.
        setEditable(false);
        // The picker checks entered text with this file-system name validator.
        final ValidationStrategy fileNameValidator = ValidationFactory.getFileSystemNameValidator();
        TextFieldUtils.bindTextPicker(this, new TextHolder() {
            @Override
            public String getText() {
                return G5CurrentFileNameSave.this.getCurrentFileName();
            }

            @Override
            public void setText(String text) {
                G5CurrentFileNameSave.this.setText(text);
            }
        }, new CompletedListener() {
            @Override
            public void requestApply() {
                // The file is built from the field's text as it stands at apply time.
                openFileOperation.openFile(getFileFieldFile());
            }

            @Override
            public void requestCancel() {
                /* Do nothing ... */
            }
        }, fileNameValidator);
    }

    @Override
    public String getCurrentFileName() {
        return getText();
    }

    @Override
    public void setCurrentFile(final File file) {
        // Only the last path part is kept and the directory is dropped; a null file throws
        // NullPointerException.
        setText(file.getName());
    }

    @Override
    public void clear() {
        setText("");
    }

    private File getFileFieldFile() {
        // A name without an extension gets the current filter's extension, as in the G3 chooser;
        // an empty field still reaches createFile.
        String fileName = getText();
        final String extension = fileSystemModel.getCurrentFileFilter().getFileExtension();
        // For example, "report" with a filter extension of "csv" becomes "report.csv"; a name
        // whose extension FileUtils finds, or an empty filter extension, leaves the name
        // unchanged.
        if (!StringUtils.isNullOrOnlyWhitespace(fileName) && FileUtils.getExtension(fileName) == null && !extension.isEmpty()) {
            fileName = fileName + "." + extension;
        }
        return fileSystemModel.createFile(fileName);
    }
}
