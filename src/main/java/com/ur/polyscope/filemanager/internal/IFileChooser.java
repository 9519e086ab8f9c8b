package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.internal.operations.ClipboardOperation;
import com.ur.swing.CardPanel;

import java.io.File;

import javax.swing.JList;
import javax.swing.filechooser.FileFilter;

/**
 * An interface describing required functionality of a PolyscopeFileChooser.
 * This interface is used to have a single implementation of the available
 * functionality in various contexts.
 */
public interface IFileChooser
{
    /**
     * Gives access to the file currently written in the combo box input field
     *
     * @return the file currently entered in the combo box input field
     */
    File getSelectedFile();

    /**
     * Gives access to the current directory
     *
     * @return the directory currently being viewed
     */
    File getCurrentDirectory();

    /**
     * Gives access to the file denoting the top of the directory tree viewable to the user.
     *
     * @return the top of the directory tree viewable by the user
     */
    File getTopDirectory();

    /**
     * Gets the finally selected file (the one selected when hitting the OK button)
     *
     * @return the final file selected by the user
     */
    FileContainer getFinallySelectedFile();

    /**
     * Gets the parent panel of this FileChooser
     *
     * @return the parent panel
     */
    CardPanel getParentPanel();

    /**
     * Sets the given file container to be the file container used when performing operations
     *
     * @param fileContainer the file container to use
     */
    void setFileContainer(FileContainer fileContainer);

    /**
     * Sets the current directory to be the given directory.
     *
     * @param directory the directory being accessed
     */
    void setCurrentDirectory(File directory);

    /**
     * Adds the given file filter to the list of available filters.
     *
     * @param urFileNameFilter the filter to add
     */
    void addFileFilter(FileFilter urFileNameFilter);

    /**
     * Rescans the current directory.
     */
    void rescan();

    /**
     * Sets the name of this file chooser in the swing component tree.
     *
     * @param s the name of the component
     */
    void setName(String s);

    /**
     * States if a file or directory has been selected
     *
     * @return True if a file or directory has been selected in the current directory list
     */
    boolean isFileSelected();

    /**
     * Gives access to the clipboard's current operation.
     *
     * @return the current clipboard operation
     */
    ClipboardOperation getClipboardOperation();

    /**
     * Gives access to the list component viewing the directory contents
     *
     * @return the list component viewing the directory contents
     */
    JList getCurrentDirectoryList();

    /**
     * Updates the basic fields of the panel containing this file chooser, such as set title, add action names etc.
     */
    void updateUIFields();

    /**
     * Sets the configuration to be used by the file manager.
     * Configurations are typically used to include/exclude certain features under certain circumstances.
     *
     * @param configuration the configuration of the file manager
     */
    void setConfiguration(FileManagerConfiguration configuration);

    /**
     * Returns a boolean stating if the current user is denied access to use this FileChooser.
     * If access to use this file chooser is denied, the user is not allowed to use the use specific buttons
     * for opening, copying, pasting, renaming and deleting files. Access to show the usb backup dialog
     * may be allowed as this dialog is used to allow the user to keep her/his personal files, when copying
     * the UR specific files to another robot.
     *
     * @return true if the current user is denied access to use this FileChooser, otherwise false
     */
    boolean isRestrictedAccess();

    /**
     * Return if the file chooser is the save chooser
     * @return true if this is the save chooser, otherwise false
     */
    boolean isSaveChooser();
}
