/*
 * A singleton card panel that opens files through a G5FileChooser in non-save mode.
 * G5FilePersistenceImpl first stores the target container in fileContainer, then switches to this
 * card with a configuration. enter applies that configuration to the chooser and then enters the
 * base class with the stored container.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.swing.ViewContext;
import com.ur.swing.help.HelpIdAssigner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class G5OpenFileCardPanel extends G5AbstractFileChooserCardPanel
{
    @Inject
    public G5OpenFileCardPanel(HelpIdAssigner helpIdAssigner
            , ViewContext viewContext
            , FileSystemModel fileSystemModel
            , G5FileSystemContext fileSystemContext)
    {
        G5FileChooser fileChooser = new G5FileChooser(this, helpIdAssigner, viewContext, false, fileSystemModel, fileSystemContext);
        fileChooser.setName("file.loader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object o)
    {
        // With a null argument enter does nothing, so the base-class enter never runs.
        if (o == null)
        {
            // No configuration is set, do not allow the enter call
        }
        else
        {
            // Any non-null argument that is not a FileManagerConfiguration throws
            // ClassCastException here.
            FileManagerConfiguration configuration = (FileManagerConfiguration) o;

            fileChooser.setConfiguration(configuration);

            // Passes the fileContainer field, not the argument, so the field must be set before
            // the card is switched to.
            super.enter(fileContainer);
        }
    }
}
