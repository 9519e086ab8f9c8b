/*
 * Pastes the clipboard file into the file chooser's current directory, and stays enabled only
 * while the subscribed clipboard holder reports a file as available. On activation it reads the
 * holder from the clipboard operation. A cut pasted back into its own directory just clears the
 * holder. Otherwise a name clash is resolved by appending a number, the file is copied, and for a
 * cut the source is deleted and the holder cleared only after the copy succeeded. The chooser's UI
 * is refreshed in every path except the same-directory cut.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.NamingUtils;
import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.operations.ClipboardFileHolder;
import com.ur.polyscope.filemanager.internal.operations.ClipboardOperation;
import com.ur.resources.G5ImageResource;
import com.ur.swing.ViewContext;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.Action;

@SuppressWarnings("serial")
class PasteAction extends AbstractFileSystemAction {

    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final ClipboardOperation clipboardOperation;

    public PasteAction(final IFileChooser fileChooser,
                       ViewContext viewContext,
                       ClipboardOperation clipboardOperation,
                       @Source(ClipboardFileHolder.class) Recipe<ClipboardFileHolder> clipboardFileHolderRecipe) {
        this.fileChooser = fileChooser;
        this.clipboardOperation = clipboardOperation;
        textResource = viewContext.getTextResource(FileManagerTextResource.class);
        putValue(Action.NAME, textResource.Paste());
        putValue(Action.SMALL_ICON, G5ImageResource.Paste());
        // Keeps the enabled state in step with the holder each time the recipe publishes one, so
        // the action cannot fire with nothing to paste.
        clipboardFileHolderRecipe.subscribe( new Consumer<ClipboardFileHolder>() {
            @Override
            public void accept(ClipboardFileHolder clipboardFileHolder) {
                setEnabled(clipboardFileHolder.isAvailable());
            }
        });
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ClipboardFileHolder clipboardFileHolder = clipboardOperation.getClipboardFileHolder();
        // Moving a file into the directory it already sits in would change nothing, so the cut is
        // dropped and the method returns without copying or refreshing the UI.
        if (fileChooser.getCurrentDirectory().equals(clipboardFileHolder.getClipboardFileDirectory()) &&
                clipboardFileHolder.isCutAction()) {
            clipboardOperation.removeClipboardFileHolder();
            return;
        }
        String newFilename = clipboardFileHolder.getClipboardFile().getName();
        // The original name is kept unless the destination directory already holds an entry with
        // exactly that name.
        if (existsFileWithName(fileChooser.getCurrentDirectory(), newFilename)) {
            newFilename = getNewName(fileChooser.getCurrentDirectory(), newFilename);
        }
        boolean pasted = false;
        try {
            File destinationFile = new File(fileChooser.getCurrentDirectory(), newFilename);
            FileUtils.copy(clipboardFileHolder.getClipboardFile(), destinationFile);
            pasted = true;
        } catch (IOException e) {
            Log.error("Cannot paste file: ", e);
        }
        // Only remove the original of a cut once it has been copied
        if (pasted && clipboardFileHolder.isCutAction()) {
            FileUtils.delete(clipboardFileHolder.getClipboardFile());
            clipboardOperation.removeClipboardFileHolder();
        }
        fileChooser.updateUIFields();
    }

    /**
     * Matches names with case-sensitive String.equals against every entry, files and
     * subdirectories alike; listFiles returns null for a non-directory or on an I/O error, and the
     * assert only guards that when assertions are enabled.
     */
    public boolean existsFileWithName(File currentDirectory, String newFilename) {
        File[] listOfFiles = currentDirectory.listFiles();
        assert listOfFiles != null;
        for (File file : listOfFiles) {
            if (newFilename.equals(file.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the name at its last dot, numbers the base and reattaches the extension, retrying
     * with numberAtEnd + 1 until no entry has that name; "a.txt" yields base "a" and extension
     * ".txt", while ".bashrc" yields an empty base.
     */
    public String getNewName(File currentDirectory, String currentFilename, int numberAtEnd) {
        int i = currentFilename.lastIndexOf('.');
        if (i < 0) {
            // No extension: number the whole name
            i = currentFilename.length();
        }
        String[] separatedName = {currentFilename.substring(0, i), currentFilename.substring(i)};
        String newFilename;
        // A base made only of digits, such as "123" from "123.txt", is kept whole rather than
        // passed through NamingUtils.stripNumbersOffEndOfName before the number is added.
        if (separatedName[0].matches("\\d+")) {
            newFilename = separatedName[0];
        } else{
            newFilename = NamingUtils.stripNumbersOffEndOfName(separatedName[0]);
        }
        newFilename = NamingUtils.addNumberToEndOfString(newFilename, numberAtEnd);
        newFilename = newFilename + separatedName[1];
        if (existsFileWithName(currentDirectory, newFilename)) {
            // Each retry lists the directory again and adds one recursion level, so the depth
            // grows with the number of taken numbered names.
            newFilename = getNewName(currentDirectory, currentFilename, numberAtEnd + 1);
        }
        return newFilename;
    }

    /**
     * Numbering always starts at 1 and climbs from there.
     */
    public String getNewName(File currentDirectory, String currentFilename) {
        return getNewName(currentDirectory, currentFilename, 1);
    }
}
