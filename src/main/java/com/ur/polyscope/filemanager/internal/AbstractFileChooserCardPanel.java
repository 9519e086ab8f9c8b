package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.polyscope.filemanager.UsbStateListener;
import com.ur.swing.CardPanel;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotifyWhenFactory;
import com.ur.util.logging.Log;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The base card panel for the file chooser.
 *
 */
abstract class AbstractFileChooserCardPanel extends CardPanel {

	/**
	 * Set by setFileChooser; the navigation methods below assume it is non-null.
	 */
	protected transient IFileChooser fileChooser;
	/**
	 * Holds the last FileContainer given to enter(), or one assigned directly by
	 * FilePersistenceImpl. It is kept when a later enter() passes something else.
	 */
	protected transient FileContainer fileContainer;
	protected JLabel titleLabel;

	/**
	 * Creates a panel with the given title (shown as a label at the top of the
	 * panel). The actual file chooser to display is specified in a subclass constructor.
	 */
	public AbstractFileChooserCardPanel(String title) {
		initComponents(title);
	}


	/**
	 * Sets the file chooser shown in the center of the panel and registers it
	 * for rescans when a USB stick is inserted or removed.
	 */
	protected void setFileChooser(final IFileChooser fileChooser) {
		// The chooser must also be a JComponent, because it is cast to add it to the layout.
		this.fileChooser = fileChooser;
		((JComponent) this.fileChooser).setPreferredSize(new Dimension(650,450));
		// The title header occupies NORTH, which initComponents sets up, so the chooser takes the
		// rest of the panel.
		this.add((JComponent) fileChooser, BorderLayout.CENTER);
		 //register on the event bus interested in Usb stick changes
		EventNotificationService.register(this, UsbStateListener.class,
				new  UpdateFileChooserUsbStateListener(fileChooser),
				NotifyWhenFactory.isVisible(this));
	}


	/**
	 * Static, so the registered listener holds a reference only to the chooser, not to the
	 * enclosing panel.
	 */
	private static class UpdateFileChooserUsbStateListener implements UsbStateListener {
		private IFileChooser fileChooser;
		public UpdateFileChooserUsbStateListener(IFileChooser fileChooser) {
			this.fileChooser = fileChooser;
		}
		@Override
		public void usbInserted() {
			//trigger rescan on usb insert
			fileChooser.rescan();
		}
		@Override
		public void usbRemoved() {
			//trigger rescan on usb remove
			fileChooser.rescan();
		}
	}

	/**
	 * Updates the fileChooser with the given FileContainer, if applicable.
	 */
	public void enter(final Object o) {
        // Rescans before anything else, so the listing is refreshed even when no new container
        // arrives.
        fileChooser.rescan();
        if (o instanceof FileContainer) {
			fileContainer = (FileContainer) o;
			fileChooser.setFileContainer(fileContainer);
		} else {
			//fileContainer has never been given
			if (fileContainer == null) {
				// The new Exception() is logged only for its stack trace, so the caller can be
				// found. The panel keeps working with no container.
				Log.error("enter(Object o) called without a FileContainer, parameter o was: " + ((o == null) ? null : o.getClass().getName()), new Exception());
			}
		}
	}

	/**
	 * Does nothing.
	 */
	public Object exit() {
		return null;
	}

	/**
	 * After calling the superclass navigateBack(), asks the FileContainer to perform its file action.
	 */
	@Override
	public void navigateBack() {
		// The superclass navigation runs first, and the container's action is performed
		// afterwards.
		super.navigateBack();
		if (fileContainer instanceof PerformingFileContainer) {
			((PerformingFileContainer) fileContainer).perform();
		}
	}
	
	private void initComponents(final String title) {
		final JPanel headerPanel = new JPanel();
		titleLabel = new JLabel();
		this.setLayout(new BorderLayout());
		// The component name is the simple class name; for example, OpenFileCardPanel is named
		// "OpenFileCardPanel".
		String name = this.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);
		this.setName(name);
		// The title is placed inside HTML markup, so any markup in the title is rendered rather
		// than shown literally.
		titleLabel.setText("<html><h2>" + title + "</h2></html>");
		headerPanel.add(titleLabel);
		this.add(headerPanel, BorderLayout.NORTH);
	}

}
