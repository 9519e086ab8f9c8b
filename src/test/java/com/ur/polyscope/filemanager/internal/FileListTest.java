/*
 * Checks the chooser's file list in both looks and the list model behind it. The first test opens
 * an unfiltered chooser over a folder and one file of each known extension. It then asks the
 * list's cell renderer for each row's icon, and for a directory made under /media. The second test
 * drives FileSystemModel directly and records the list events that a rescan fires.
 */
package com.ur.polyscope.filemanager.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The file list: folders first, icons by extension, and the USB icon for a stick under /media.
 */
class FileListTest {

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void listsFoldersApartAndShowsIconsByExtension(String look) throws Exception {
        // Made under /media, creating it if needed, because a directory there must get the USB
        // icon; it is deleted in finally even when the test fails.
        Path stick = Files.createTempDirectory(Files.createDirectories(Path.of("/media")), "stick");
        try (Pendant pendant = new Pendant(look)) {
            for (String name : List.of("f.txt", "e.script", "d.urcap", "c.variables", "b.installation", "a.urp", "z/x.urp")) {
                pendant.file(name);
            }
            // No filters are given, so every file is listed.
            pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), new FileManagerConfiguration("Files", pendant.programs, false)));
            JList<?> list = pendant.list();

            List<String> icons = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                icons.add(icon(pendant, list, (File) list.getModel().getElementAt(i)));
            }
            icons.add(icon(pendant, list, stick.toFile()));

            // Folder z comes first, then the files by name.
            assertEquals(List.of("z", "a.urp", "b.installation", "c.variables", "d.urcap", "e.script", "f.txt"), pendant.listed());
            assertEquals(List.of("folder.png", "urp-file.png", "installation-file.png", "variables-file.png",
                    "urcap-file.png", "script-file.png", "gnome-fs-regular.png", "usb.png"), icons);
        } finally {
            Files.delete(stick);
        }
    }

    @Test
    void theListReportsTheRowsThatItAddsAndRemoves() throws Exception {
        Path folder = Files.createTempDirectory("list");
        Files.createDirectory(folder.resolve("d"));
        Files.createFile(folder.resolve("a"));
        Files.createFile(folder.resolve("b"));
        FileSystemModel model = new FileSystemModel();
        // Top and current directory are both set to the temp folder before any rescan.
        model.setTopDirectory(folder.toFile());
        model.setCurrentDirectory(folder.toFile());
        List<String> events = new ArrayList<>();
        model.addListDataListener(new ListDataListener() {
            @Override
            public void intervalAdded(ListDataEvent e) {
                events.add("added " + e.getIndex0() + "-" + e.getIndex1());
            }

            @Override
            public void intervalRemoved(ListDataEvent e) {
                events.add("removed " + e.getIndex0() + "-" + e.getIndex1());
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
            }
        });

        model.rescanCurrentDirectory();
        model.rescanCurrentDirectory();

        // The first rescan adds folder d at row 0, then files a and b at rows 1-2. The second
        // rescan removes rows 0-2 and adds them back the same way, although nothing changed on
        // disk.
        assertEquals(List.of("added 0-0", "added 1-2", "removed 0-2", "added 0-0", "added 1-2"), events);
    }

    @SuppressWarnings("unchecked")
    private static String icon(Pendant pendant, JList<?> list, File file) {
        // Pendant.get runs the renderer on the event thread; row 0 and the unselected, unfocused
        // state are passed because only the icon is read.
        ImageIcon icon = (ImageIcon) Pendant.get(() -> ((JLabel) ((JList<Object>) list).getCellRenderer()
                .getListCellRendererComponent((JList<Object>) list, file, 0, false, false)).getIcon());
        // Each icon must be 32 pixels wide; its description holds the image path, and only the
        // file name is compared.
        assertEquals(32, icon.getIconWidth());
        return new File(icon.getDescription()).getName();
    }
}
