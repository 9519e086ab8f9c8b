/*
 * A singleton card panel titled "Save File" that saves files through a URFileChooser. The chooser
 * is built with its second boolean argument set to true and is named "saveLoader". enter applies
 * the configuration, shows the configuration's title as an HTML heading, then enters the base
 * class with the fileContainer set before the switch.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.disk.Directories;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.internal.actions.FileSystemActionFactoryImpl;
import com.ur.polyscope.filemanager.internal.operations.FileOperations;
import com.ur.swing.ViewContext;
import com.ur.swing.help.HelpIdAssigner;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class SaveFileCardPanel extends AbstractFileChooserCardPanel
{
    @Inject
    public SaveFileCardPanel(HelpIdAssigner helpIdAssigner
            , ViewContext viewContext
            , FileSystemModel fileSystemModel
            , FileSystemActionFactoryImpl fileSystemActionFactoryImpl
            , FileOperations fileOperations)
    {
        super("Save File");
        // The second boolean is true here and false in both open panels; the other arguments are
        // the same.
        URFileChooser fileChooser = new URFileChooser(this, helpIdAssigner, viewContext, false, true, Directories.programs(), fileSystemModel, fileSystemActionFactoryImpl, fileOperations);
        fileChooser.setName("saveLoader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object o)
    {
        // With null, nothing is updated and the base-class enter is not called.
        if (o == null)
        {
            // No configuration is set, do not allow the enter call
        }
        else
        {
            // Any non-null argument that is not a FileManagerConfiguration throws
            // ClassCastException.
            FileManagerConfiguration configuration = (FileManagerConfiguration) o;

            fileChooser.setConfiguration(configuration);

            // The configuration title replaces "Save File" and is rendered by Swing as an h2
            // heading.
            super.titleLabel.setText("<html><h2>" + configuration.getTitle() + "</h2></html>");
            super.enter(fileContainer);
        }
    }
}
