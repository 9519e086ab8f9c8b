/*
 * A singleton card panel for opening settings files. Its constructor matches the open-file panel
 * exactly: title "Open File", a non-save URFileChooser named "file.loader", and
 * Directories.programs(). enter applies the configuration, shows the configuration's title as an
 * HTML heading, then enters the base class with the fileContainer the caller stored.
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
class OpenSettingsFileCardPanel extends AbstractFileChooserCardPanel
{
    @Inject
    public OpenSettingsFileCardPanel(HelpIdAssigner helpIdAssigner
            , ViewContext viewContext
            , FileSystemModel fileSystemModel
            , FileSystemActionFactoryImpl fileSystemActionFactoryImpl
            , FileOperations fileOperations)
    {
        super("Open File");
        // The arguments are identical to the open-file panel, so the two choosers behave alike
        // until their configurations differ.
        URFileChooser fileChooser = new URFileChooser(this, helpIdAssigner, viewContext, false, false, Directories.programs(), fileSystemModel, fileSystemActionFactoryImpl, fileOperations);
        fileChooser.setName("file.loader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object o)
    {
        // A null argument leaves the previous title and configuration in place and skips the
        // base-class enter.
        if (o == null)
        {
            // No configuration is set, do not allow the enter call
        }
        else
        {
            FileManagerConfiguration configuration = (FileManagerConfiguration) o;

            fileChooser.setConfiguration(configuration);

            // This replaces the "Open File" title from the constructor with the configuration's
            // title, rendered by Swing as an h2 heading.
            super.titleLabel.setText("<html><h2>" + configuration.getTitle() + "</h2></html>");
            // Passes the stored fileContainer field, not the enter argument.
            super.enter(fileContainer);
        }
    }
}
