/*
 * A singleton card panel titled "Open File" that opens files through a URFileChooser. The chooser
 * is named "file.loader" and built with Directories.programs(). The caller sets fileContainer
 * before switching here. enter applies the configuration, replaces the title with the
 * configuration's title, then enters the base class with the stored container.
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
class OpenFileCardPanel extends AbstractFileChooserCardPanel
{
    @Inject
    public OpenFileCardPanel(HelpIdAssigner helpIdAssigner
            , ViewContext viewContext
            , FileSystemModel fileSystemModel
            , FileSystemActionFactoryImpl fileSystemActionFactoryImpl
            , FileOperations fileOperations)
    {
        super("Open File");
        // The two boolean arguments are false, false here; the save panel passes false, true.
        URFileChooser fileChooser = new URFileChooser(this, helpIdAssigner, viewContext, false, false, Directories.programs(), fileSystemModel, fileSystemActionFactoryImpl, fileOperations);
        fileChooser.setName("file.loader");
        setFileChooser(fileChooser);
    }

    @Override
    public void enter(Object o)
    {
        // A null argument leaves the title and chooser unchanged and skips the base-class enter.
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

            // The configuration title is wrapped in HTML, so Swing renders it as an h2 heading and
            // replaces the constructor's "Open File" title.
            super.titleLabel.setText("<html><h2>" + configuration.getTitle() + "</h2></html>");
            super.enter(fileContainer);
        }
    }
}
