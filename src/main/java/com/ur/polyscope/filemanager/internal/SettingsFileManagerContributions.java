/*
 * Adds one mapping to the card panel extension point, registered under "Settings", in which
 * OpenSettingsFileCardPanel maps to itself.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.extensible.Extension;

import java.util.Collections;
import java.util.Map;

@Extension("Settings")
class SettingsFileManagerContributions implements CardPanelMappedContribution {
  public Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution() {
    // The key and value are the same class, and singletonMap returns a map that cannot be changed.
    return Collections.singletonMap(OpenSettingsFileCardPanel.class, OpenSettingsFileCardPanel.class);
  }
}
