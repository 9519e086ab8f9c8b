/*
 * Tests that drive the file chooser through a Pendant in the "g3" and "g5" looks: files are
 * written into the temporary programs folder, the chooser is opened on that folder, and then list
 * entries are pressed, buttons clicked and names typed into the text picker. The assertions read
 * back what the Pendant recorded: the texts the keyboard was opened with, the dialogs in the order
 * shown, and the names the file list shows. When the shown card is an
 * AbstractFileChooserCardPanel, the controls are taken from its chooser's fields; otherwise they
 * are looked up by component name.
 */
package com.ur.polyscope.filemanager.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.swing.dialog.DialogReturnValue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Creating folders, renaming, deleting, and cut, copy and paste.
 */
class FileOperationsTest {

    /**
     * Each file's content is its own relative path, so later checks can tell files apart by
     * reading them.
     */
    private static Pendant openAt(String look, String... files) throws Exception {
        Pendant pendant = new Pendant(look);
        for (String file : files) {
            pendant.file(file);
        }
        // The chooser is opened on the event thread, and edt then runs the work it queued, so the
        // list is filled before openAt returns.
        pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), new FileManagerConfiguration("Files", pendant.programs, false)));
        return pendant;
    }

    private static URFileChooser g3Chooser(Pendant pendant) {
        // Throws ClassCastException unless the shown card is that panel holding a URFileChooser,
        // so it is called only for the g3 look.
        return (URFileChooser) ((AbstractFileChooserCardPanel) pendant.card()).fileChooser;
    }

    private static AbstractButton renameButton(Pendant pendant) {
        // The card is checked on every call, so each control comes from whichever card is showing
        // at that moment.
        return (pendant.card() instanceof AbstractFileChooserCardPanel)
                ? g3Chooser(pendant).renameSelectedFile : pendant.find("rename.URFileChooser");
    }

    private static AbstractButton deleteButton(Pendant pendant) {
        return (pendant.card() instanceof AbstractFileChooserCardPanel)
                ? g3Chooser(pendant).deleteSelectedFile : pendant.find("delete.URFileChooser");
    }

    @Test
    void g3CreatesTheFolderNamedInThePickerAndRefusesATakenName() throws Exception {
        try (Pendant pendant = openAt("g3", "a.urp")) {
            // menActions' first child may not be a button, in which case typeInto activates it
            // with a mouse click instead.
            Component createFolder = g3Chooser(pendant).menActions.getComponent(0);

            pendant.typeInto(createFolder, "made");
            // The second attempt uses the name the first one has just created.
            pendant.typeInto(createFolder, "made");

            // The picker starts at the same default text both times, so the name typed is the only
            // thing that differs.
            assertEquals(List.of("New directory", "New directory"), pendant.offered);
            assertEquals(List.of("made", "a.urp"), pendant.listed());
            // Only the second attempt fails, and the folder is listed once, ahead of the file.
            assertEquals(List.of("Could not name the folder: A file or folder with that name already exists."), pendant.dialogs);
        }
    }

    @Test
    void g5NewMakesANewFolderNumberedWhenTheNameIsTaken() throws Exception {
        try (Pendant pendant = openAt("g5", "a.urp")) {
            pendant.click("new.directory.URFileChooser");
            // The taken name gets a counter appended with no separator: "New folder" becomes "New
            // folder1".
            pendant.click("new.directory.URFileChooser");

            assertEquals(List.of("New folder", "New folder1", "a.urp"), pendant.listed());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void renameKeepsTheExtensionByStrategy(String look) throws Exception {
        try (Pendant pendant = openAt(look, "a.urp", "cell.installation", "cell.variables", "a.urp.old3",
                "notes.txt", "folder/x.urp")) {
            // Each rename types "new-N", where N is the number of picker openings so far. For
            // example, on the third pass two texts are recorded, so "a.urp.old3" is renamed to
            // "new-2".
            for (String name : List.of("a.urp", "cell.installation", "a.urp.old3", "notes.txt", "folder")) {
                pendant.press(name, true);
                pendant.typeInto(renameButton(pendant), "new-" + pendant.offered.size());
            }

            // The picker is offered the name with a known extension stripped. "a.urp.old3" is
            // shown whole, and a folder is shown as it is.
            assertEquals(List.of("a", "cell", "a.urp.old3", "notes", "folder"), pendant.offered);
            // The extension is put back after the typed name. Renaming "cell.installation" also
            // renames "cell.variables" to the same stem, while "a.urp.old3" gets no extension at
            // all.
            assertEquals(List.of("new-4", "new-0.urp", "new-1.installation", "new-1.variables", "new-2",
                    "new-3.txt"), pendant.listed());
            assertTrue(pendant.dialogs.isEmpty());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void renameOntoAnExistingNameShowsAnError(String look) throws Exception {
        try (Pendant pendant = openAt(look, "a.urp", "b.urp", "folder/x.urp", "other/y.urp")) {
            pendant.press("a.urp", true);
            pendant.typeInto(renameButton(pendant), "b.urp");
            // Typing "b" collides as well, because ".urp" is added back before the name is
            // checked.
            pendant.press("a.urp", true);
            pendant.typeInto(renameButton(pendant), "b");
            pendant.press("folder", true);
            pendant.typeInto(renameButton(pendant), "other");

            assertEquals(List.of("Could not rename the file: A file with that name already exists.",
                    "Could not rename the file: A file with that name already exists.",
                    "Could not name the folder: A file or folder with that name already exists."), pendant.dialogs);
            assertEquals(List.of("folder", "other", "a.urp", "b.urp"), pendant.listed());
            // b.urp still holds its own path as content, so the failed renames did not overwrite
            // it.
            assertEquals("b.urp", Files.readString(new File(pendant.programs, "b.urp").toPath()));
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void deleteAsksFirstAndWarnsApartForAFolderThatIsNotEmpty(String look) throws Exception {
        try (Pendant pendant = openAt(look, "a.urp", "b.urp", "full/sub/x.urp")) {
            // Created directly because file() only writes files.
            new File(pendant.programs, "empty").mkdir();

            // The queued CANCEL answers the first dialog only; every later dialog gets OK by
            // default, so a.urp is the only entry kept.
            pendant.answers.add(DialogReturnValue.CANCEL);
            pendant.press("a.urp", true);
            pendant.edt(deleteButton(pendant)::doClick);
            pendant.press("b.urp", true);
            pendant.edt(deleteButton(pendant)::doClick);
            pendant.press("empty", true);
            pendant.edt(deleteButton(pendant)::doClick);
            pendant.press("full", true);
            pendant.edt(deleteButton(pendant)::doClick);

            // A folder that is not empty gets its own warning, while an empty folder is confirmed
            // like a file.
            assertEquals(List.of("Delete file: Delete a.urp?", "Delete file: Delete b.urp?", "Delete file: Delete empty?",
                    "Delete folder: The folder full is not empty. Delete it and everything in it?"), pendant.dialogs);
            assertEquals(List.of("a.urp"), pendant.listed());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void deleteOfAFileThatVanishedShowsTheDeleteError(String look) throws Exception {
        try (Pendant pendant = openAt(look, "a.urp")) {
            pendant.press("a.urp", true);
            // The file is removed from disk after it is selected, so the chooser still lists it.
            assertTrue(new File(pendant.programs, "a.urp").delete());

            pendant.edt(deleteButton(pendant)::doClick);

            assertEquals(List.of("The file could not be deleted: An unexpected error occurred.<br>Please try again."), pendant.dialogs);
        }
    }

    @Test
    void g5PasteCopiesOrMovesTheFileNumberingTakenNames() throws Exception {
        try (Pendant pendant = openAt("g5", "a.urp", "b.urp", "folder/a.urp")) {
            AbstractButton paste = pendant.find("paste.URFileChooser");
            // Paste stays disabled until something has been copied or cut.
            assertFalse(paste.isEnabled());

            pendant.press("a.urp", true);
            pendant.click("copy.URFileChooser");
            assertTrue(paste.isEnabled());
            // A short press opens the folder, so the listings that follow show the folder's
            // contents.
            pendant.press("folder", false);
            pendant.click("paste.URFileChooser");
            // folder already holds a.urp, so the two pastes of the same copy become a1.urp and
            // then a2.urp.
            pendant.click("paste.URFileChooser");
            // After a copy, paste stays enabled, which allows the second paste.
            assertEquals(List.of("a.urp", "a1.urp", "a2.urp"), pendant.listed());

            pendant.click("homeDirectory.URFileChooser");
            pendant.press("b.urp", true);
            pendant.click("cut.URFileChooser");
            pendant.press("folder", false);
            pendant.click("paste.URFileChooser");
            // Pasting a cut disables paste, unlike pasting a copy.
            assertFalse(paste.isEnabled());
            assertEquals(List.of("a.urp", "a1.urp", "a2.urp", "b.urp"), pendant.listed());
            pendant.click("homeDirectory.URFileChooser");
            // b.urp was moved rather than copied, so it is gone from the programs folder.
            assertEquals(List.of("folder", "a.urp"), pendant.listed());
        }
    }

    @Test
    void g5CutPastedIntoItsOwnFolderIsDroppedAndLeavingTheCardEmptiesTheClipboard() throws Exception {
        try (Pendant pendant = openAt("g5", "a.urp")) {
            AbstractButton paste = pendant.find("paste.URFileChooser");
            pendant.press("a.urp", true);
            pendant.click("cut.URFileChooser");
            pendant.click("paste.URFileChooser");
            // Cutting and pasting into the same folder does nothing and still disables paste;
            // a.urp is listed once.
            assertFalse(paste.isEnabled());
            assertEquals(List.of("a.urp"), pendant.listed());

            pendant.press("a.urp", true);
            pendant.click("copy.URFileChooser");
            // The copy is taken first, so the check after reopening shows that leaving the card
            // emptied the clipboard.
            pendant.click("cancel.URFileChooser");
            pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), new FileManagerConfiguration("Files", pendant.programs, false)));
            // The check is made on the paste button that was found before the chooser was
            // reopened.
            assertFalse(paste.isEnabled());
        }
    }
}
