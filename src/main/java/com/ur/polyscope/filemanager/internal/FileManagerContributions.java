/*
 * Contributes the open-file and save-file card panels by mapping each panel class to itself, so
 * each is registered under its own class as the key.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;

import java.util.HashMap;
import java.util.Map;

/**
 * Card panel contribution for the FileManagerBundle.
 * 
 *
 */
class FileManagerContributions implements CardPanelMappedContribution {

	/**
	 * Provides contribution of open-file and save-file CardPanels
	 */
	@Override
	public Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution() {
		// A new map is built on every call.
		final Map<Class<? extends CardPanel>, Class<? extends CardPanel>> result
				= new HashMap<Class<? extends CardPanel>, Class<? extends CardPanel>>();
		result.put(OpenFileCardPanel.class, OpenFileCardPanel.class);
		result.put(SaveFileCardPanel.class, SaveFileCardPanel.class);
		return result;
	}

}
