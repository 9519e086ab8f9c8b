/*
 * A Swing panel that stacks a fixed-size USB backup button over a hidden progress bar in one grid
 * cell and keeps the button enabled only while a USB disk is present and the file chooser does not
 * have restricted access. The USBState stream updates the button's enabled state, and checkForUSB
 * lets callers force the same check by scanning the file system. The constructor builds everything
 * at once through initComponents, whose order matters because the backup action needs the progress
 * bar and the subscription needs the button.
 */
package com.ur.polyscope.filemanager.internal.usb;

import com.ur.lang.react.Consumer;
import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.actions.AbstractFileSystemAction;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactory;
import com.ur.swing.ActionDefinition;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.g5.G5LookAndFeel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.plaf.metal.MetalButtonUI;

public class USBBackupIndicator extends JPanel {

    private final IFileChooser fileChooser;
    private final WidgetFactory widgetFactory;
    private final FileSystemActionFactory fileSystemActionFactory;
    private final IUSBFileOperation usbFileOperation;
    private final Recipe<USBState> usbStateRecipe;
    private JButton usbButton;
    private JProgressBar progressBar;


    public USBBackupIndicator(IFileChooser fileChooser, ViewContext viewContext,
            FileSystemActionFactory fileSystemActionFactory,
            @Source(USBState.class) Recipe<USBState> usbStateRecipe,
            IUSBFileOperation usbFileOperation) {
        this.fileChooser = fileChooser;
        this.widgetFactory = viewContext.createWidgetFactory();
        this.fileSystemActionFactory = fileSystemActionFactory;
        this.usbStateRecipe = usbStateRecipe;
        this.usbFileOperation = usbFileOperation;
        initComponents();
    }

    /**
     * True only when both conditions hold: a disk is present and access is unrestricted. So a
     * present disk under restricted access still gives false.
     */
    private boolean checkUnrestrictedAccess(boolean isUSBPresent) {
        if (isUSBPresent && !fileChooser.isRestrictedAccess()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scans the file system now through usbFileOperation instead of waiting for the next USBState
     * event. It applies the same rule as the stream subscriber, so both paths give the button the
     * same enabled state.
     */
    public void checkForUSB() {
        usbButton.setEnabled(checkUnrestrictedAccess(usbFileOperation.isUsbPresent()));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        // The progress bar must exist before buildButton passes it to the backup action. The
        // button must exist before the subscriber can set its enabled state.
        buildProgressBar();
        buildButton();
        subscribeUSBAction();

        setBorder(BorderFactory.createEmptyBorder());
        setLayout(new GridBagLayout());
        GridBagConstraints gbcBase = new GridBagConstraints();

        gbcBase.gridx = 0;
        gbcBase.gridy = 0;
        gbcBase.weightx = 1.0;
        gbcBase.weighty = 1.0;
        gbcBase.fill = GridBagConstraints.NONE;
        // Both components use cell (0,0), so they overlap in one cell. The -13 bottom inset
        // enlarges the progress bar's display area downward, which moves its centred, unfilled
        // position relative to the button.
        GridBagConstraints gbcProgress = (GridBagConstraints) gbcBase.clone();
        gbcProgress.insets = new Insets(0, 0, -13, 0);
        add(progressBar, gbcProgress);
        GridBagConstraints gbcButton = (GridBagConstraints) gbcBase.clone();
        add(usbButton, gbcButton);
        // The panel is locked to the button's preferred size, which buildButton already set to the
        // action's recommended dimension, so the panel does not grow or shrink with the layout.
        Dimension usbSize = usbButton.getPreferredSize();
        setMinimumSize(usbSize);
        setMaximumSize(usbSize);
        setPreferredSize(usbSize);
    }

    private void buildButton() {
        AbstractFileSystemAction backupAction = fileSystemActionFactory.getBackupToUSBAction(fileChooser, progressBar);
        // Tags the action with the application-header function before the widget factory builds
        // the button from it.
        backupAction.putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
        usbButton = widgetFactory.createButton(backupAction);
        // The size depends on the button's font, so it can only be computed after the button
        // exists. It is then used as the minimum, maximum and preferred size.
        Dimension dimBtn = backupAction.getRecommendedDimension(usbButton.getFont());
        usbButton.setForeground(Color.black);
        usbButton.setBackground(Color.WHITE);
        usbButton.setMaximumSize(dimBtn);
        usbButton.setMinimumSize(dimBtn);
        usbButton.setPreferredSize(dimBtn);
        usbButton.setUI(new FileButtonLookAndFeel());
    }

    /**
     * Metal uses the select colour to paint a button while it is pressed. This UI swaps that
     * colour for the look-and-feel's disabled background.
     */
    private static final class FileButtonLookAndFeel extends MetalButtonUI {

        @Override
        protected Color getSelectColor() {
            return G5LookAndFeel.DISABLED_BACKGROUND;
        }
    }

    private void buildProgressBar() {
        Dimension dimProgressBar = new Dimension(48, 12);
        progressBar = new JProgressBar();
        progressBar.setMaximumSize(dimProgressBar);
        progressBar.setMinimumSize(dimProgressBar);
        progressBar.setPreferredSize(dimProgressBar);
        // Starts hidden; it is handed to the backup action, and nothing in this class shows it.
        progressBar.setVisible(false);
    }

    private void subscribeUSBAction() {
        // Each USBState emitted by the stream sets the button's enabled state using the event's
        // presence flag rather than a fresh disk scan.
        usbStateRecipe.executeOnUIThread().distinctUntilChanged().subscribe(new Consumer<USBState>() {

            @Override
            public void accept(USBState usbState) {
                usbButton.setEnabled(checkUnrestrictedAccess(usbState.isPresent()));
            }
        });
    }
}
