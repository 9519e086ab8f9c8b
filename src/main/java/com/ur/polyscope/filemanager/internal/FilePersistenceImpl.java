/*
 * Implements FilePersistence by handing the given FileContainer to one of three injected card
 * panels. It then switches to that panel through its flip manager, stacking the current card. The
 * configuration is passed as the argument of that switch.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FilePersistence;

import javax.inject.Inject;

public class FilePersistenceImpl implements FilePersistence {

	private final OpenSettingsFileCardPanel openSettingsFileContainer;
	private final OpenFileCardPanel openFile;
	private final SaveFileCardPanel saveFileCardPanel;

	@Inject
	public FilePersistenceImpl(final OpenSettingsFileCardPanel openSettingsFileContainer, final OpenFileCardPanel openFile,
			final SaveFileCardPanel saveFileCardPanel) {
		this.openSettingsFileContainer = openSettingsFileContainer;
		this.openFile = openFile;
		this.saveFileCardPanel = saveFileCardPanel;
	}

	@Override
	public void openSettingsFile(final FileContainer fileContainer, final FileManagerConfiguration configuration) {
		// The container is set before the switch, so the panel already holds it when it becomes
		// the current card.
		openSettingsFileContainer.fileContainer = fileContainer;
		openSettingsFileContainer.getFlipManager().stackCurrentCardAndSwitchTo(OpenSettingsFileCardPanel.class,
				configuration);
	}

	@Override
	public void openFile(final FileContainer fileContainer, final FileManagerConfiguration configuration) {
		openFile.fileContainer = fileContainer;
		openFile.getFlipManager().stackCurrentCardAndSwitchTo(OpenFileCardPanel.class, configuration);
	}

	@Override
	public void saveFile(final FileContainer fileContainer, final FileManagerConfiguration configuration) {
		// Same pattern as the two open methods, applied to the save panel.
		saveFileCardPanel.fileContainer = fileContainer;
		saveFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(SaveFileCardPanel.class, configuration);
	}
}
