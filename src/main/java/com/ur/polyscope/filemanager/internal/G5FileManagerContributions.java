/*
 * Contributes the three G5 card panel classes to the card panel framework. Each class is mapped to
 * itself, so a request for one of these panel classes resolves to that same class.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;

import java.util.HashMap;
import java.util.Map;

class G5FileManagerContributions implements CardPanelMappedContribution
{

    @Override
    public Map<Class<? extends CardPanel>, Class<? extends CardPanel>> mappedContribution()
    {
        Map<Class<? extends CardPanel>, Class<? extends CardPanel>> result = new HashMap<>();

        result.put(G5OpenFileCardPanel.class, G5OpenFileCardPanel.class);
        result.put(G5SaveFileCardPanel.class, G5SaveFileCardPanel.class);
        result.put(G5OpenSettingsFileCardPanel.class, G5OpenSettingsFileCardPanel.class);

        return result;
    }

}
