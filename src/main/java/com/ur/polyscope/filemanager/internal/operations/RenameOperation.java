/*
 * Lets the user rename the file or directory selected in the file chooser through a text picker
 * bound to a component. bindTextPicker wires four parts together: a position holder that places
 * the picker under the selected row, a shared name holder, a file-system name validator and a
 * completion listener. The holder's getText captures the selected file and its display name, and
 * setText records what the user types. On apply, the listener renames that captured file to the
 * typed name inside the chooser's current directory. Files go through the first FileStrategy that
 * supports their name, or DefaultFileStrategy otherwise, and directories are renamed directly.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.internal.ErrorMessageProvider;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.swing.CompletedListener;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.swing.text.TextFieldUtils;
import com.ur.swing.text.TextHolder;
import com.ur.swing.validation.ValidationFactory;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.util.logging.Log;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class RenameOperation {

  private final IFileChooser fileChooser;
  private final ErrorMessageProvider errorMessageProvider;
  private final ErrorDialogCreator errorDialogCreator;
  /**
   * A private HashSet copy. Its iteration order is unspecified, so when several strategies support
   * one name, which of them is used is not fixed.
   */
  private final Set<FileStrategy> fileStrategies;
  /**
   * Fallback for names that no strategy supports, used both for the display name and for the
   * rename itself.
   */
  private final DefaultFileStrategy defaultFileStrategy;


  public RenameOperation(
      IFileChooser fileChooser, ViewContext viewContext, Set<FileStrategy> fileStrategies) {
    super();
    this.fileChooser = fileChooser;
    this.errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
    this.errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
    this.fileStrategies = new HashSet<>(fileStrategies);
    this.defaultFileStrategy = new DefaultFileStrategy();
  }

  public void bindTextPicker(JComponent renameComponent) {

    TextFieldUtils.PositionHolder positionHolder = new TextFieldUtils.PositionHolder() {

      @Override
      public int getPosition() {
        // Stays 0 when the selected index has no cell bounds, as with no selection (index -1),
        // where JList.getCellBounds returns null.
        int pickerPosition = 0;

        int index = fileChooser.getCurrentDirectoryList().getSelectedIndex();

        Rectangle bounds = fileChooser.getCurrentDirectoryList().getCellBounds(index, index);
        if (bounds != null) {
          // Bottom-left corner of the selected row, so the picker opens just below it. For
          // example, a cell at y=40 with height 30 gives y=70 in list coordinates before the
          // conversion.
          Point p = new Point(bounds.x, bounds.y + bounds.height);

          // calculating the absolute screen coordinates
          SwingUtilities.convertPointToScreen(p, fileChooser.getCurrentDirectoryList());
          pickerPosition = p.y;
        }
        return pickerPosition;
      }
    };

    ValidationStrategy fsNameValidator = ValidationFactory.getFileSystemNameValidator();

    // A single holder is shared by the picker and the listener, so requestApply sees the same file
    // and edited name that the picker worked with.
    RenameFileNameHolder renameFileNameHolder = new RenameFileNameHolder();

    TextFieldUtils.bindTextPickerAtPosition(
        renameComponent,
        positionHolder,
        renameFileNameHolder,
        new RenamePickerCompletedListener(renameFileNameHolder),
        fsNameValidator);
  }

  private final class RenameFileNameHolder implements TextHolder {

    /**
     * Replaced on every getText call and read again by requestApply. It is null when the chooser
     * had no selection.
     */
    private File sourceFile;
    /**
     * Name currently being edited in the picker
     */
    private String editedName;

    private RenameFileNameHolder() {
      super();
    }

    private File getSelectedFileToRename() {
      return sourceFile;
    }

    @Override
    public String getText() {
      // The selection is re-read on each call, so the file that gets renamed is the one selected
      // when the text was last fetched.
      sourceFile = fileChooser.getSelectedFile();
      if (sourceFile != null && sourceFile.exists()) {
        editedName = getDisplayName(sourceFile);
      } else editedName = "";
      return editedName;
    }

    @Override
    public void setText(String text) {
      editedName = text;
    }

    /**
     * Will get DisplayName of file from FileStrategy if supported otherwise actual name
     * @param file
     * @return DisplayName of file
     */
    private String getDisplayName(File file) {
      String originalName = file.getName();
      // Directories always show their real name, so no strategy trims any part of it.
      if (file.isDirectory()) return originalName;
      for (FileStrategy strategy : fileStrategies) {
        if (strategy.isSupported(originalName)) {
          return strategy.getInputDisplayName(originalName);
        }
      }
      return defaultFileStrategy.getInputDisplayName(originalName);
    }
  }

  private final class RenamePickerCompletedListener implements CompletedListener {

    private final RenameFileNameHolder renameFileNameHolder;

    private RenamePickerCompletedListener(RenameFileNameHolder renameFileNameHolder) {
      this.renameFileNameHolder = renameFileNameHolder;
    }

    /**
     * Refuses a destination that already exists and shows an error dialog. Otherwise success means
     * the destination exists after renameTo, so a failed renameTo is logged and normally yields
     * false.
     */
    private boolean renameDirectory(File sourceDirectory, File destinationDirectory) {

      if (destinationDirectory.exists()) {
        errorDialogCreator.showErrorDialog(
            errorMessageProvider.errorInDirectoryRename(), new OkDialogListener());
        return false;
      }
      if (!sourceDirectory.renameTo(destinationDirectory)) {
        Log.error("Could not rename directory");
      }
      return destinationDirectory.exists();
    }

    /**
     * Uses the same first-match rule as getDisplayName, so the strategy that shortened the name is
     * also the one that performs the rename.
     */
    private void renameFileByStrategy(File sourceFile, File destinationFile) {
      for (FileStrategy fileStrategy : fileStrategies) {
        if (fileStrategy.isSupported(sourceFile.getName())) {
          fileStrategy.renameFile(sourceFile, destinationFile);
          return;
        }
      }
      defaultFileStrategy.renameFile(sourceFile, destinationFile);
    }

    /**
     * Strategy renames return nothing, so success is judged by the source no longer existing. A
     * strategy adds back the extension that the display name leaves out, so that name is checked
     * too.
     */
    private boolean renameFile(File sourceFile, File destinationFile) {
      // The extension is whatever the display name cut off the end of the real name. For example,
      // "report.txt" shown as "report" gives ".txt", and a name shown in full gives "".
      String extension =
          sourceFile.getName().substring(renameFileNameHolder.getDisplayName(sourceFile).length());
      // A typed name that already ends with the extension is used as is; otherwise the extension
      // is appended, so "notes" becomes "notes.txt".
      File strategyDestination = destinationFile.getPath().endsWith(extension)
          ? destinationFile : new File(destinationFile.getPath() + extension);
      // Both the typed path and the extended path must be free. The extended path may be the
      // source itself, which happens when the display name is submitted as the new name, for
      // example "report" for "report.txt".
      if (destinationFile.exists()
          || (strategyDestination.exists() && !strategyDestination.equals(sourceFile))) {
        errorDialogCreator.showErrorDialog(
            errorMessageProvider.errorInFileRename(), new OkDialogListener());
        return false;
      }

      renameFileByStrategy(sourceFile, destinationFile);

      return !sourceFile.exists();
    }

    private boolean rename(File source, File destinationFile) {
      // A source that is not an existing directory, including one deleted since it was selected,
      // takes the file path.
      if (source.exists() && source.isDirectory()) {
        return renameDirectory(source, destinationFile);
      } else return renameFile(source, destinationFile);
    }

    private boolean performRename(File source, String destinationName) {
      boolean isRenamed = false;
      // The check is against the real name, not the display name, so an unchanged display name
      // still goes through rename. A name equal to the real name does nothing and returns false.
      if (!destinationName.equals(source.getName())) {
        // Resolved against the chooser's current directory, not against the source's parent.
        File destinationFile = new File(fileChooser.getCurrentDirectory(), destinationName);
        isRenamed = rename(source, destinationFile);
      }
      return isRenamed;
    }

    @Override
    public void requestApply() {
      File source = renameFileNameHolder.getSelectedFileToRename();
      // Holds the last setText value or, if setText was never called, the name produced by the
      // last getText.
      String destinationName = renameFileNameHolder.editedName;

      if (performRename(source, destinationName)) {
        // The chooser is refreshed only after a successful rename; after a failure the view is
        // left as it was.
        fileChooser.updateUIFields();
      }
    }

    @Override
    public void requestCancel() {
    }
  }
}
