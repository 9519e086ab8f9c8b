/*
 * Handles dashboard text messages for USB insertion, removal and "usb unknown fs". Insert and
 * remove publish a USBState to the shared model source, which USBActionListener turns into
 * listener callbacks. The constructor also publishes the current presence, so subscribers start
 * from the actual state. The third message queues a confirmation dialog on the event thread. On
 * OK, the dialog's listener formats the drive with the argument from the message, reports the
 * result, and publishes a present state afterwards.
 */
package com.ur.polyscope.filemanager.internal.usb;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.dashboardserver.ReadOnlyDashboardAction;
import com.ur.dashboardserver.ScriptActionDefinitionParser;
import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.internal.ConfirmationMessageProvider;
import com.ur.polyscope.filemanager.internal.ErrorMessageProvider;
import com.ur.swing.JFrameUtils;
import com.ur.swing.SwingUtil;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.DialogMessage;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.MessageDialogCreator;
import com.ur.swing.dialog.MessageDialogType;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.Optional;
import com.ur.util.logging.Log;

import java.awt.Cursor;

import javax.inject.Inject;
import javax.swing.JFrame;

/**
 * Dashboard action handling USB events
 */
@ReadOnlyDashboardAction
public class PerformUSBActionModelSource implements DashBoardAction {

    public static final ScriptActionDefinitionParser USB_INSERTED = new ScriptActionDefinitionParser("usb inserted");
    public static final ScriptActionDefinitionParser USB_REMOVED = new ScriptActionDefinitionParser("usb removed");
    /**
     * The <arg> placeholder is read back with getArgument(0, ...) when the user confirms the
     * format.
     */
    public static final ScriptActionDefinitionParser USB_UNKNOWN_FS = new ScriptActionDefinitionParser("usb unknown fs <arg>");

    private final FileManagerTextResource textResource;
    private final ConfirmationMessageProvider confirmationMessageProvider;
    private final ErrorMessageProvider errorMessageProvider;
    private final ConfirmationDialogCreator confirmationDialogCreator;
    private final ErrorDialogCreator errorDialogCreator;
    private final MessageDialogCreator messageDialogCreator;
    private final USBActionModelSource usbActionModelSource;
    private final IUSBFileOperation usbFileOperation;

    @Inject
    public PerformUSBActionModelSource(ViewContext viewContext, USBActionModelSource usbActionModelSource, IUSBFileOperation usbFileOperation) {
        super();

        this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
        this.confirmationMessageProvider = viewContext.getTextResource(ConfirmationMessageProvider.class);
        this.errorMessageProvider = viewContext.getTextResource(ErrorMessageProvider.class);
        this.confirmationDialogCreator = viewContext.getTextResource(ConfirmationDialogCreator.class);
        this.errorDialogCreator = viewContext.getTextResource(ErrorDialogCreator.class);
        this.messageDialogCreator = viewContext.getTextResource(MessageDialogCreator.class);
        this.usbActionModelSource = usbActionModelSource;
        this.usbFileOperation = usbFileOperation;

        // Published at construction, so subscribers get a state even before any USB message
        // arrives.
        boolean usbPresent = usbFileOperation.isUsbPresent();

        this.usbActionModelSource.emit(new USBState(usbPresent));
    }

    @Override
    public boolean canHandleMessage(String input) {
        // Accepts exactly the three patterns. execute depends on this, because it treats any
        // message that is neither insert nor remove as the third form.
        if (USB_INSERTED.isMatch(input)) {
            return true;
        }
        if (USB_REMOVED.isMatch(input)) {
            return true;
        }
        if (USB_UNKNOWN_FS.isMatch(input)) {
            return true;
        }

        return false;
    }

    @Override
    public String execute(final String inputLine) {

        if (USB_INSERTED.isMatch(inputLine)) {
            this.usbActionModelSource.emit(new USBState(true));
            return "usb inserted event received";

        }
        else if (USB_REMOVED.isMatch(inputLine)) {
            this.usbActionModelSource.emit(new USBState(false));
            return "usb removed event received";

        }
        else {
            // The reply is returned at once and the dialog is shown later on the event thread, so
            // the dashboard does not wait for the user.
            SwingUtil.invokeLater(new Runnable() {
                @Override
                public void run() {
                    formatFileSystem(inputLine);
                }
            });

            return "usb unknown fs event received";
        }

    }

    private void formatFileSystem(final String inputLine) {
        confirmationDialogCreator.showConfirmationDialog(confirmationMessageProvider.confirmFormatUsbDrive(), new FormatDialogListener(inputLine, usbFileOperation));
    }

    private class FormatDialogListener extends ConfirmationDialogListener {

        private String inputLine;
        /**
         * Shadows the outer field of the same name; both refer to the object passed in by
         * formatFileSystem.
         */
        private IUSBFileOperation usbFileOperation;

        public FormatDialogListener(String inputLine, IUSBFileOperation usbFileOperation) {
            this.inputLine = inputLine;
            this.usbFileOperation = usbFileOperation;
        }

        @Override
        public void onOkClicked() {
            // The wait cursor is set only when a parent frame exists, and the finally block
            // restores it under the same check.
            Optional<JFrame> frame = JFrameUtils.getParentFrame();
            try {
                if (frame.isPresent()) {
                    frame.get().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                }
                String argument = USB_UNKNOWN_FS.getArgument(0, inputLine);
                // A synchronous call; the wait cursor stays until it returns or throws.
                boolean formatted = usbFileOperation.formatFileSystem(argument);
                if (formatted) {
                    messageDialogCreator.showMessageDialog(new DialogMessage("usb formatted", textResource.formatUsbDone()),
                            MessageDialogType.MESSAGE,
                            new OkDialogListener());
                } else {
                    errorDialogCreator.showErrorDialog(errorMessageProvider.failedToFormatUsb(), new OkDialogListener());
                }
            }
            catch (Exception ex) {
                // Any exception, including one from getArgument, produces the same dialog as a
                // false result and is also logged.
                errorDialogCreator.showErrorDialog(errorMessageProvider.failedToFormatUsb(), new OkDialogListener());
                Log.error("DashBoardServer.processInput() Error6: Could not execute usbplug.sh format script: ", ex);
            }
            finally {
                if (frame.isPresent()) {
                    frame.get().setCursor(Cursor.getDefaultCursor());
                }
                // Runs after every format attempt, successful or not, and publishes the drive as
                // present so listeners receive another usbInserted.
                usbActionModelSource.emit(new USBState(true));
            }
        }
    }

}
