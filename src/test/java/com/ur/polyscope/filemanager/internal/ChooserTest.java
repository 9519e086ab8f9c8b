/*
 * Runs each chooser, open, open settings and save, through Pendant in the g3 and g5 looks and
 * checks what ends up in the container. Pendant.Result serves as the container, and its performed
 * count shows whether and how often the chooser finished. pendant.home is the card that must be
 * showing again afterwards. Dialogs are not really shown: pendant.answers queues the reply each
 * one gets, and pendant.dialogs records their texts. The helpers title and filters read the
 * chooser title and the filter box.
 */
package com.ur.polyscope.filemanager.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.swing.dialog.DialogReturnValue;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Open, save, open settings and cancel, in both looks.
 */
class ChooserTest {

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void openFilePutsThePickedFileInTheContainerAndPerformsOnTheHomeCard(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            File program = pendant.file("a.urp");
            pendant.file("b.installation");
            pendant.file("folder/c.urp");
            Pendant.Result result = new Pendant.Result();
            pendant.edt(() -> pendant.persistence().openFile(result, Pendant.configuration(pendant.programs, false, "urp")));

            // The title comes from the configuration Pendant builds.
            assertTrue(title(pendant).contains("Pick urp"));
            // The all-files entry comes first, then one entry for the urp filter; items are read
            // through toString.
            assertEquals(List.of("All files", "*.urp"), filters(pendant));
            // The urp filter hides b.installation, and the folder is listed before the file.
            assertEquals(List.of("folder", "a.urp"), pendant.listed());
            pendant.press("a.urp", false);
            // Picking a.urp and pressing open fills the container, performs once and returns to
            // the home card.
            pendant.click("openFileButton.URFileChooser");

            assertEquals(program, result.getFile());
            assertEquals(1, result.performed);
            assertSame(pendant.home, pendant.card());
        }
    }

    @Test
    void g3OpenStartsAtTheContainersFileWithItsName() throws Exception {
        try (Pendant pendant = new Pendant("g3")) {
            File program = pendant.file("sub/a.urp");
            Pendant.Result result = new Pendant.Result();
            // The container already names sub/a.urp, so the chooser starts in sub with a.urp in
            // the name field.
            result.setFile(program);
            pendant.edt(() -> pendant.persistence().openFile(result, Pendant.configuration(pendant.programs, false, "urp")));

            assertEquals("a.urp", ((JTextComponent) pendant.find("FileNameField.URFileChooser")).getText());
            // Pressing open without picking anything returns the file the container started with.
            pendant.click("openFileButton.URFileChooser");

            assertEquals(program, result.getFile());
            assertEquals(1, result.performed);
        }
    }

    @Test
    void g5FileNameUnderTheRootKeepsItsFirstLetter() {
        // With no top directory, a file directly under the root must keep its whole name,
        // including the leading "a".
        G5CurrentFileNameLoad name = new G5CurrentFileNameLoad();
        name.setTopDirectory(null);
        name.setCurrentFile(new File("/a.urp"));

        assertEquals("a.urp", name.getCurrentFileName());
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void openSettingsFileUsesItsOwnCard(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            File settings = pendant.file("default.urp");
            Pendant.Result result = new Pendant.Result();
            pendant.edt(() -> pendant.persistence().openSettingsFile(result, Pendant.configuration(pendant.programs, false, "urp")));

            // The settings chooser has its own card type, matched by the end of its simple class
            // name.
            assertTrue(pendant.card().getClass().getSimpleName().endsWith("OpenSettingsFileCardPanel"));
            pendant.press("default.urp", false);
            pendant.click("openFileButton.URFileChooser");

            assertEquals(settings, result.getFile());
            assertSame(pendant.home, pendant.card());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void saveFileAddsTheFilterExtensionToTheTypedName(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            Pendant.Result result = new Pendant.Result();
            pendant.edt(() -> pendant.persistence().saveFile(result, Pendant.configuration(pendant.programs, false, "urp")));

            // typeInto also submits the name, since the container is filled right after; the urp
            // extension is added, giving new.urp in the current directory.
            pendant.typeInto(pendant.find("FileNameField.URFileChooser"), "new");

            assertEquals(new File(pendant.programs, "new.urp"), result.getFile());
            assertEquals(1, result.performed);
            assertSame(pendant.home, pendant.card());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void saveOverAnExistingFileAsksFirst(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            File existing = pendant.file("a.urp");
            Pendant.Result result = new Pendant.Result();
            pendant.edt(() -> pendant.persistence().saveFile(result, Pendant.configuration(pendant.programs, false, "urp")));
            Component field = pendant.find("FileNameField.URFileChooser");

            // Answers are consumed in order: the first overwrite question gets CANCEL, so nothing
            // is saved and the same name field stays.
            pendant.answers.add(DialogReturnValue.CANCEL);
            pendant.typeInto(field, "a");
            // Each recorded dialog is its title, a colon and its text.
            assertEquals(List.of("Overwrite file: The file a.urp already exists. Overwrite it?"), pendant.dialogs);
            assertNull(result.getFile());
            assertSame(field, pendant.find("FileNameField.URFileChooser"));

            // Answered OK, the same name saves over the existing file and the home card returns.
            pendant.answers.add(DialogReturnValue.OK);
            pendant.typeInto(field, "a");
            assertEquals(existing, result.getFile());
            assertSame(pendant.home, pendant.card());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void saveRefusesBadNamesAndTheUnnamedPlaceholder(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            Pendant.Result result = new Pendant.Result();
            // Starting with the placeholder file, the container is emptied when the save chooser
            // opens, as the next assertion checks.
            result.setFile(new File(pendant.programs, "<unnamed>"));
            pendant.edt(() -> pendant.persistence().saveFile(result, Pendant.configuration(pendant.programs, false, "urp")));
            assertNull(result.getFile());
            Component field = pendant.find("FileNameField.URFileChooser");

            // A name with a slash, the parent-directory name and the placeholder are each refused:
            // nothing is saved or performed, and the field stays.
            pendant.typeInto(field, "a/b");
            pendant.typeInto(field, "..");
            pendant.typeInto(field, "<unnamed>");

            assertNull(result.getFile());
            assertEquals(0, result.performed);
            assertSame(field, pendant.find("FileNameField.URFileChooser"));
            // pendant.offered must hold one empty entry for each of the three refusals.
            assertEquals(List.of("", "", ""), pendant.offered);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void cancelLeavesTheContainerWithoutAFile(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            Pendant.Result result = new Pendant.Result();
            result.setFile(pendant.file("a.urp"));
            pendant.edt(() -> pendant.persistence().openFile(result, Pendant.configuration(pendant.programs, false, "urp")));

            // Cancel clears the file given beforehand, sets the Cancel action and still performs
            // once, so a caller learns of the cancel through perform.
            pendant.click("cancel.URFileChooser");

            assertNull(result.getFile());
            assertEquals(FileContainer.Action.Cancel, result.getAction());
            assertEquals(1, result.performed);
            assertSame(pendant.home, pendant.card());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void openingAFileThatVanishedShowsTheDoesNotExistError(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            File program = pendant.file("a.urp");
            Pendant.Result result = new Pendant.Result();
            pendant.edt(() -> pendant.persistence().openFile(result, Pendant.configuration(pendant.programs, false, "urp")));
            pendant.press("a.urp", false);
            // Deleted after selection but before open, so the chooser must find the file missing
            // at open time.
            assertTrue(program.delete());

            pendant.click("openFileButton.URFileChooser");

            // The error appears as a dialog, and the container is neither filled nor performed.
            assertEquals(List.of("Open: The file a.urp does not exist."), pendant.dialogs);
            assertNull(result.getFile());
            assertEquals(0, result.performed);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void aCardOpenedAgainListsOnlyTheNewFilters(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            pendant.file("a.urp");
            pendant.file("b.installation");
            FileManagerConfiguration programs = Pendant.configuration(pendant.programs, false, "urp");
            FileManagerConfiguration installations = Pendant.configuration(pendant.programs, false, "installation");
            pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), programs));
            // The first chooser is cancelled, so the second opens on the same kind of card with a
            // new configuration.
            pendant.click("cancel.URFileChooser");

            pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), installations));

            // The filter list is replaced, not extended: only all files and the installation
            // filter remain, and only b.installation is listed.
            assertEquals(List.of("All files", "*.installation"), filters(pendant));
            assertEquals(List.of("b.installation"), pendant.listed());
        }
    }

    private static String title(Pendant pendant) {
        Component card = pendant.card();
        // Card panels that are AbstractFileChooserCardPanel keep the title in a label. For other
        // cards, the title sits in the titled outer border of the component named file.loader.
        if (card instanceof AbstractFileChooserCardPanel) {
            return ((AbstractFileChooserCardPanel) card).titleLabel.getText();
        }
        JComponent chooser = pendant.find("file.loader");
        return ((TitledBorder) ((CompoundBorder) chooser.getBorder()).getOutsideBorder()).getTitle();
    }

    private static List<String> filters(Pendant pendant) {
        // The filter box is told apart from the g3 path box by its first item being an
        // AllFilesFilter; the count check skips empty boxes, which have no first item.
        JComboBox<?> box = pendant.all(JComboBox.class).stream()
                .filter(combo -> combo.getItemCount() > 0 && combo.getItemAt(0) instanceof AllFilesFilter)
                .findFirst().orElseThrow();
        List<String> descriptions = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            descriptions.add(box.getItemAt(i).toString());
        }
        return descriptions;
    }
}
