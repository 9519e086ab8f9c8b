/*
 * Tests for backing up to a USB stick and for the dashboard's USB events, in both looks. The stick
 * is a "usb0" folder under the Pendant's media folder. Some tests pass the Pendant a
 * USBFileOperation whose copy or format fails. Dashboard lines go through Host.runDashboard, and
 * the replies are collected as text.
 */
package com.ur.polyscope.filemanager.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.host.Host;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.internal.usb.USBFileOperation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JProgressBar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Backup to the USB stick, and the USB events of the dashboard.
 */
class UsbTest {

    private static void open(Pendant pendant) {
        pendant.edt(() -> pendant.persistence().openFile(new FileContainer(), new FileManagerConfiguration("Files", pendant.programs, false)));
    }

    private static AbstractButton backupButton(Pendant pendant) {
        // Taken from the chooser's field on an AbstractFileChooserCardPanel card, otherwise found
        // by name.
        return (pendant.card() instanceof AbstractFileChooserCardPanel)
                ? ((URFileChooser) ((AbstractFileChooserCardPanel) pendant.card()).fileChooser).mnitBackupToUsb
                : pendant.find("backUpToUsb.URFileChooser");
    }

    private static String dashboard(Pendant pendant, String lines) throws Exception {
        ByteArrayOutputStream replies = new ByteArrayOutputStream();
        // Each line goes to every action that can handle it. The replies are printed into a buffer
        // that flushes on each line.
        Host.runDashboard(Host.dashboardActions(pendant.injector), new BufferedReader(new StringReader(lines)), new PrintStream(replies, true));
        // Lets the interface updates queued by the actions run before the reply is returned; the
        // reply is trimmed so that a single reply can be compared directly.
        pendant.edt(() -> { });
        return replies.toString().trim();
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void backupCopiesTheCurrentFolderOntoTheStick(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            pendant.file("folder/a.urp");
            File stick = new File(pendant.media, "usb0");
            // The stick folder exists before the chooser opens.
            stick.mkdir();
            open(pendant);
            // A short press opens the folder, so the backup copies "folder" itself onto the stick.
            pendant.press("folder", false);

            pendant.edt(backupButton(pendant)::doClick);

            File copy = new File(stick, "folder/a.urp");
            // The copy can finish after the click returns, so the test polls for the copied file.
            Pendant.await(copy::exists);
            assertEquals("folder/a.urp", java.nio.file.Files.readString(copy.toPath()));
        }
    }

    @Test
    void g5IndicatorShowsProgressWhileCopying() throws Exception {
        try (Pendant pendant = new Pendant("g5")) {
            pendant.file("a.urp");
            open(pendant);
            AbstractButton backup = backupButton(pendant);
            // The button stays disabled even once the stick folder exists; it changes only after
            // the "usb inserted" event.
            assertFalse(backup.isEnabled());
            File stick = new File(pendant.media, "usb0");
            stick.mkdir();
            dashboard(pendant, "usb inserted");
            assertTrue(backup.isEnabled());
            JProgressBar progress = pendant.all(JProgressBar.class).get(0);

            pendant.edt(backup::doClick);

            // Backing up the programs folder itself puts its files under a folder on the stick
            // named after it.
            Pendant.await(() -> new File(stick, pendant.programs.getName() + "/a.urp").exists());
            // The progress bar is still visible when the copied file first appears, and it hides
            // once the backup ends.
            assertTrue(Pendant.get(progress::isVisible));
            Pendant.await(() -> !progress.isVisible());
            assertFalse(progress.isVisible());
            assertTrue(backup.isEnabled());
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void backupWithoutAStickShowsTheDriveNotFoundError(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            File stick = new File(pendant.media, "usb0");
            stick.mkdir();
            open(pendant);
            // The stick folder is removed after the chooser has opened.
            assertTrue(stick.delete());

            pendant.edt(backupButton(pendant)::doClick);

            assertEquals(List.of("Backup to USB failed: USB drive not found.<br>Insert a USB drive and try again."), pendant.dialogs);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void aFailedBackupShowsTheErrorAndCanBeTriedAgain(String look) throws Exception {
        // Every copy fails, with the message "disk full".
        try (Pendant pendant = new Pendant(look, media -> new USBFileOperation(media) {
            @Override
            public void copyFolder(File source, File dest) throws IOException {
                throw new IOException("disk full");
            }
        })) {
            new File(pendant.media, "usb0").mkdir();
            open(pendant);
            AbstractButton backup = backupButton(pendant);

            pendant.edt(backup::doClick);

            Pendant.await(() -> !pendant.dialogs.isEmpty());
            // Lets the work queued after the dialog run before the button and the progress bar are
            // checked.
            pendant.edt(() -> { });
            // The dialog shows the exception's class name and message.
            assertEquals(List.of("Backup to USB failed: java.io.IOException: disk full"), pendant.dialogs);
            assertTrue(backup.isEnabled());
            assertTrue(pendant.all(JProgressBar.class).stream().noneMatch(JProgressBar::isVisible));
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"g3", "g5"})
    void usbEventsUpdateTheShownChooser(String look) throws Exception {
        try (Pendant pendant = new Pendant(look)) {
            open(pendant);
            AbstractButton backup = backupButton(pendant);
            assertFalse(backup.isEnabled());
            File stick = new File(pendant.media, "usb0");
            stick.mkdir();

            assertEquals("usb inserted event received", dashboard(pendant, "usb inserted"));
            assertTrue(backup.isEnabled());

            // delete succeeds here because the stick folder is empty.
            stick.delete();
            assertEquals("usb removed event received", dashboard(pendant, "usb removed"));
            assertFalse(backup.isEnabled());
        }
    }

    @Test
    void anUnknownFileSystemIsFormattedAfterConfirmation() throws Exception {
        try (Pendant pendant = new Pendant("g5")) {
            // "vfat" is the one word in the argument position. The confirmation is answered OK by
            // default, so the format runs and its result is shown as the second dialog.
            assertEquals("usb unknown fs event received", dashboard(pendant, "usb unknown fs vfat"));

            assertEquals(List.of("Format USB drive: The USB drive has a file system that cannot be read. Format it? "
                    + "Everything on it will be lost.", "usb formatted: The USB drive has been formatted."), pendant.dialogs);
        }
    }

    @Test
    void aFailingFormatShowsTheFormatError() throws Exception {
        try (Pendant pendant = new Pendant("g3", media -> new USBFileOperation(media) {
            @Override
            public boolean formatFileSystem(String filesystem) {
                // Every format attempt is reported as failed.
                return false;
            }
        })) {
            dashboard(pendant, "usb unknown fs exfat");

            // The first dialog is the confirmation, and the second is the failure.
            assertEquals("Format USB drive: The USB drive could not be formatted.", pendant.dialogs.get(1));
        }
    }
}
