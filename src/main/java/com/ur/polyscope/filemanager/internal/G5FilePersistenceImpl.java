package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FilePersistence;

import javax.inject.Inject;

/**
 * The implementation of the {@link FilePersistence} interface.
 * It provides access to all the functions of this project is active under G5
 */
public class G5FilePersistenceImpl implements FilePersistence
{
    /**
     * The panels are singletons, so the container stored here is the one the panel reads when it
     * is entered.
     */
    private final G5OpenSettingsFileCardPanel openSettingsFileContainer;
    private final G5OpenFileCardPanel openFile;
    private final G5SaveFileCardPanel saveFileCardPanel;

    /*
     * Constructor for getting a reference to the file loader and
     * save card and file chooser panels through injection.
     */
    @Inject
    public G5FilePersistenceImpl(G5OpenSettingsFileCardPanel openSettingsFileContainer
            , G5OpenFileCardPanel openFile
            , G5SaveFileCardPanel saveFileCardPanel)
    {
        this.openSettingsFileContainer = openSettingsFileContainer;
        this.openFile = openFile;
        this.saveFileCardPanel = saveFileCardPanel;
    }

    /**
     * Prepares the {@link G5OpenSettingsFileCardPanel} for loading a settings file.
     * {@inheritDoc}
     */
    @Override
    public void openSettingsFile(FileContainer container, FileManagerConfiguration configuration)
    {
        // The container is stored before switching because enter reads fileContainer from this
        // field and receives only the configuration.
        openSettingsFileContainer.fileContainer = container;
        openSettingsFileContainer.getFlipManager().stackCurrentCardAndSwitchTo(G5OpenSettingsFileCardPanel.class, configuration);
    }

    /**
     * Prepares the {@link G5OpenFileCardPanel} for loading a file.
     * {@inheritDoc}
     */
    @Override
    public void openFile(FileContainer container, FileManagerConfiguration configuration)
    {
        // The container is stored first for the same reason as in openSettingsFile.
        openFile.fileContainer = container;
        openFile.getFlipManager().stackCurrentCardAndSwitchTo(G5OpenFileCardPanel.class, configuration);
    }

    /**
     * Prepares the {@link G5SaveFileCardPanel} for saving a file.
     * {@inheritDoc}
     */
    @Override
    public void saveFile(FileContainer container, FileManagerConfiguration configuration)
    {
        // The container is stored first for the same reason as in openSettingsFile.
        saveFileCardPanel.fileContainer = container;
        saveFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(G5SaveFileCardPanel.class, configuration);
    }
}
