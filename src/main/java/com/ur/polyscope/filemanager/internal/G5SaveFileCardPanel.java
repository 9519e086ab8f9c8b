/*
 * A singleton card panel for saving files. It differs from the two open panels only in passing
 * true as the chooser's fourth argument and in naming the chooser "saveLoader".
 * G5FilePersistenceImpl stores the container in fileContainer and switches to this card with a
 * configuration. enter applies that configuration, then enters the base class with the stored
 * container.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.swing.ViewContext;
import com.ur.swing.help.HelpIdAssigner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class G5SaveFileCardPanel extends G5AbstractFileChooserCardPanel
{
    @Inject
    public G5SaveFileCardPanel(HelpIdAssigner helpIdAssigner
            , ViewContext viewContext
            , FileSystemModel fileSystemModel
            , G5FileSystemContext fileSystemContext)
    {
        // The fourth argument is true here and false in both open panels.
        G5FileChooser fileChooser = new G5FileChooser(this, helpIdAssigner, viewContext, true, fileSystemModel, fileSystemContext);
        fileChooser.setName("saveLoader");
        setFileChooser(fileChooser);
    }

    /**
     * {@inheritDoc}
     *
     * @throws ClassCastException if the o parameter is not a FileManagerConfiguration object
     */
    @Override
    public void enter(Object o)
    {
        // With null, enter returns without calling the base-class enter.
        if (o == null)
        {
            // No configuration is set, do not allow the enter call
        }
        else
        {
            FileManagerConfiguration configuration = (FileManagerConfiguration) o;

            fileChooser.setConfiguration(configuration);

            // Relies on fileContainer having been set before the switch; the enter argument is the
            // configuration, not the container.
            super.enter(fileContainer);
        }
    }
}
