package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.PerformingFileContainer;
import com.ur.swing.CardPanel;
import com.ur.util.logging.Log;

import java.awt.BorderLayout;

import javax.swing.JComponent;

/**
 * The base card panel for the file chooser.
 * 
 */
abstract class G5AbstractFileChooserCardPanel extends CardPanel {

	protected IFileChooser fileChooser;
	protected FileContainer fileContainer;


    /**
     * Sets the file chooser shown in the center of the panel.
     */
	protected void setFileChooser(final IFileChooser filePanel) {
		// The layout is set here instead of in a constructor, so the chooser fills the center.
		this.fileChooser = filePanel;
		setLayout(new BorderLayout());
		add((JComponent) filePanel, BorderLayout.CENTER);
	}

    /**
     * Updates the fileChooser with the given FileContainer, if applicable.
     */
	public void enter(final Object o) {

		// Every branch rescans, so the listing is refreshed on each entry.
		if(o instanceof FileContainer) {
			fileChooser.rescan();
			fileContainer = (FileContainer) o;
			fileChooser.setFileContainer(fileContainer);
		}
		else{
			// An error is logged only when no container has ever been given. Otherwise the
			// previous container is kept.
			if(fileContainer == null) {
				fileChooser.rescan();
				Log.error("enter(Object o) called without a FileContainer, parameter o was: " + ((o == null) ? null : o.getClass().getName()), new Exception());
			} else {
                fileChooser.rescan();
            }
		}
	}
	
	/**
	 * Removes the clipboard file holder.
	 */
	public Object exit() {
		// Runs on every exit, so a clipboard file holder never outlives the panel visit.
		fileChooser.getClipboardOperation().removeClipboardFileHolder();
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
}
