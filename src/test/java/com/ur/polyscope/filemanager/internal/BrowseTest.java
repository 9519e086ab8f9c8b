/*
 * Drives the file chooser through Pendant, a harness that creates files under a programs
 * directory, runs persistence calls on the event thread, and presses list entries or clicks
 * components found by name. listed() gives the names the chooser shows, in order, and each test
 * compares it with the expected list. The tests cover moving into folders and back in the g3 look
 * (parent button, home button, path box) and in the g5 look (breadcrumb crumbs and their scroll
 * arrows). They also check what restricted access disables, and that a container file outside the
 * opening directory does not move the chooser out of it.
 */
package com.ur.polyscope.filemanager.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.filemanager.FileContainer;

import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Moving through folders, and what restricted access allows.
 */
class BrowseTest {

    @Test
    void g3OpensFoldersAndGoesBackByParentHomeAndThePathList() throws Exception {
        try (Pendant pendant = new Pendant("g3")) {
            pendant.file("a.urp");
            pendant.file("b.installation");
            pendant.file("folder/sub/c.urp");
            // Opens at the programs directory with only the urp filter; the container holds no
            // file, so no starting file is chosen.
            pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), Pendant.configuration(pendant.programs, false, "urp")));
            JButton parent = pendant.find("backOneDirectory.URFileChooser");
            // Disabled at the directory the chooser opened in, so the user cannot climb above it.
            assertFalse(parent.isEnabled());

            // Pressing with false enters the folder, as the following listing shows.
            pendant.press("folder", false);
            pendant.press("sub", false);
            assertEquals(List.of("c.urp"), pendant.listed());
            assertTrue(parent.isEnabled());
            pendant.click("backOneDirectory.URFileChooser");
            // One level up is folder, whose only entry is sub.
            assertEquals(List.of("sub"), pendant.listed());

            pendant.click("homeDirectory.URFileChooser");
            // Home returns to the opening directory: folders come before files, and b.installation
            // stays hidden by the urp filter.
            assertEquals(List.of("folder", "a.urp"), pendant.listed());

            pendant.press("folder", false);
            pendant.press("sub", false);
            // The path box is told apart by its first item being a File. Its three items stand for
            // the levels from the opening directory down to sub, and index 1, the middle level
            // folder, lists sub.
            JComboBox<?> paths = pendant.all(JComboBox.class).stream()
                    .filter(box -> box.getItemAt(0) instanceof File).findFirst().orElseThrow();
            assertEquals(3, paths.getItemCount());
            pendant.edt(() -> paths.setSelectedIndex(1));
            assertEquals(List.of("sub"), pendant.listed());

            // The filter box is the combo whose first item is an AllFilesFilter, which also makes
            // index 0 the all-files choice.
            JComboBox<?> filters = pendant.all(JComboBox.class).stream()
                    .filter(box -> box.getItemAt(0) instanceof AllFilesFilter).findFirst().orElseThrow();
            pendant.click("homeDirectory.URFileChooser");
            pendant.edt(() -> filters.setSelectedIndex(0));
            // With all files shown, b.installation follows a.urp.
            assertEquals(List.of("folder", "a.urp", "b.installation"), pendant.listed());
        }
    }

    @Test
    void g5BreadcrumbGoesToACrumbHomeAndScrollsWithItsArrows() throws Exception {
        try (Pendant pendant = new Pendant("g5")) {
            // Six nested folders with long names make the breadcrumb too wide to show whole, so
            // its arrows decide which crumbs are visible.
            String longName = "a-folder-with-a-rather-long-name-";
            pendant.file(longName + 0 + "/" + longName + 1 + "/" + longName + 2 + "/" + longName + 3 + "/"
                    + longName + 4 + "/" + longName + 5 + "/deep.urp");
            pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), Pendant.configuration(pendant.programs, false, "urp")));
            for (int i = 0; i < 6; i++) {
                pendant.press(longName + i, false);
            }
            assertEquals(List.of("deep.urp"), pendant.listed());

            // After entering all six folders, crumb 0 has scrolled out of view.
            assertFalse(crumbShown(pendant, 0));
            // One step left hides crumb 5 and brings back crumb 4; one step right brings crumb 5
            // back.
            pendant.click("breadcrumb.left.URFileChooser");
            assertFalse(crumbShown(pendant, 5));
            assertTrue(crumbShown(pendant, 4));
            pendant.click("breadcrumb.right.URFileChooser");
            assertTrue(crumbShown(pendant, 5));

            // Crumb 3 stands for folder 3, whose only entry is folder 4.
            pendant.click("breadcrumb.prefix.URFileChooser3");
            assertEquals(List.of(longName + 4), pendant.listed());
            pendant.click("homeDirectory.URFileChooser");
            // Home goes back to the programs directory, whose only entry is folder 0.
            assertEquals(List.of(longName + 0), pendant.listed());
        }
    }

    @Test
    void g3RestrictedAccessKeepsTheUserInTheDirectoryWithoutActions() throws Exception {
        try (Pendant pendant = new Pendant("g3")) {
            pendant.file("folder/c.urp");
            pendant.file("a.urp");
            pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), Pendant.configuration(pendant.programs, true, "urp")));
            // The card and chooser are cast so the test can read the package-visible delete and
            // rename buttons.
            OpenFileCardPanel card = (OpenFileCardPanel) pendant.card();
            URFileChooser chooser = (URFileChooser) card.fileChooser;

            assertFalse(((JButton) pendant.find("backOneDirectory.URFileChooser")).isEnabled());
            // The first button with an icon and no name must be disabled as well.
            assertFalse(pendant.all(JButton.class).stream().filter(button -> button.getIcon() != null
                    && button.getName() == null).findFirst().orElseThrow().isEnabled());
            // Pressing with true selects a.urp without opening it, which is when delete and rename
            // would apply; restricted access keeps both off.
            pendant.press("a.urp", true);
            assertFalse(chooser.deleteSelectedFile.isEnabled());
            assertFalse(chooser.renameSelectedFile.isEnabled());

            // Opening a folder under restricted access leaves the listing at the top directory and
            // keeps the same card shown.
            pendant.press("folder", true);
            pendant.click("openFileButton.URFileChooser");
            assertEquals(List.of("folder", "a.urp"), pendant.listed());
            assertSame(card, pendant.card());
        }
    }

    @Test
    void g5RestrictedAccessDisablesEveryAction() throws Exception {
        try (Pendant pendant = new Pendant("g5")) {
            pendant.file("folder/c.urp");
            pendant.file("a.urp");
            // A usb0 folder under the media directory gives backUpToUsb a stick to use, yet it
            // must still be disabled.
            new File(pendant.media, "usb0").mkdir();
            pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), Pendant.configuration(pendant.programs, true, "urp")));

            pendant.press("a.urp", true);
            // The action name is the assertion message, so a failure names the action that stayed
            // enabled.
            for (String action : List.of("new.directory", "cut", "copy", "delete", "rename", "backUpToUsb")) {
                assertFalse(pendant.find(action + ".URFileChooser").isEnabled(), action);
            }
            pendant.press("folder", true);
            pendant.click("openFileButton.URFileChooser");
            assertEquals(List.of("folder", "a.urp"), pendant.listed());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void aFileOutsideTheTopDirectoryLeavesTheChooserInIt(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            pendant.file("top/a.urp");
            File top = new File(pendant.programs, "top");
            // Two files lie outside top: one in a sibling whose name starts with "top", and one
            // reached by climbing out with "..". A plain prefix test on the path string would
            // accept both.
            for (File outside : List.of(pendant.file("top2/b.urp"), new File(top, "../top2/b.urp"))) {
                FileContainer container = new FileContainer();
                container.setFile(outside);
                pendant.edt(() -> pendant.persistence().openFile(container, Pendant.configuration(top, false, "urp")));
                // The chooser stays in top and lists only a.urp.
                assertEquals(List.of("a.urp"), pendant.listed());
                // Cancel closes this chooser before the next round opens another.
                pendant.click("cancel.URFileChooser");
            }
        }
    }

    /**
     * The test treats a crumb as shown when a button named breadcrumb.prefix.URFileChooser
     * followed by its index is among the components found.
     */
    private static boolean crumbShown(Pendant pendant, int index) {
        return pendant.all(JButton.class).stream()
                .anyMatch(button -> ("breadcrumb.prefix.URFileChooser" + index).equals(button.getName()));
    }
}
