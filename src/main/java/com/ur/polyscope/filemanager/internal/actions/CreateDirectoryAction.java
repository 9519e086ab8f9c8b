/*
 * Button action that creates a new folder in the file system model's current directory, using the
 * localized default folder name. If that name is taken, trailing digits are stripped and
 * increasing numbers are appended, starting at 1, until a free name is found. The directory is
 * then made through the model's file system view and the chooser is refreshed.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.lang.NamingUtils;
import com.ur.polyscope.filemanager.internal.FileSystemModel;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.resources.G5ImageResource;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Action;

public class CreateDirectoryAction extends AbstractFileSystemAction
{
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final FileSystemModel fileSystemModel;

    public CreateDirectoryAction(
        IFileChooser fileChooser,
        ViewContext viewContext,
        FileSystemModel fileSystemModel )
    {
        this.fileChooser = fileChooser;
        this.textResource = viewContext.getTextResource( FileManagerTextResource.class );
        this.fileSystemModel = fileSystemModel;

        putValue( Action.SMALL_ICON, G5ImageResource.folderNew() );
        putValue( Action.NAME, textResource.New() );
    }

    @Override
    public void actionPerformed( ActionEvent e )
    {
        create( textResource.newFolder() );
    }

    private void create( String filename )
    {
        // A numbered name is sought only when the base name collides; otherwise the base name is
        // used unchanged.
        if ( existsFileWithName( fileSystemModel.getCurrentDirectory(), filename ) )
        {
            filename = getNewFolderName( fileSystemModel.getCurrentDirectory(), filename );
        }
        File newDirectory = fileSystemModel.getFileSystemView().createFileObject(
            fileSystemModel.getCurrentDirectory(), filename );
        newDirectory.mkdir();
        this.fileChooser.updateUIFields();
    }

    private boolean existsFileWithName( File location, String newFilename )
    {
        // The directory is listed again on every check, so each candidate is compared against its
        // current contents.
        File[] listOfFiles = location.listFiles();
        assert listOfFiles != null;
        for ( File file : listOfFiles )
        {
            // Names are compared exactly and case-sensitively with String.equals.
            if ( newFilename.equals( file.getName() ) ) { return true; }
        }
        return false;
    }

    private String getNewFolderName(
        File currentDirectory,
        String currentFilename,
        int numberAtEnd )
    {
        // The digits are stripped from the original name on every call, so suffixes never stack.
        // If the names numbered 1 and 2 exist, the calls with 1 and 2 recurse and the call with 3
        // returns its name.
        String newFilename = NamingUtils.stripNumbersOffEndOfName( currentFilename );
        newFilename = NamingUtils.addNumberToEndOfString( newFilename, numberAtEnd );
        if ( existsFileWithName( currentDirectory, newFilename ) )
        {
            // Each taken number adds one level of recursion.
            newFilename = getNewFolderName(
                currentDirectory, currentFilename, numberAtEnd + 1 );
        }
        return newFilename;
    }

    private String getNewFolderName( File currentDirectory, String currentFilename )
    {
        // Numbering starts at 1.
        return getNewFolderName( currentDirectory, currentFilename, 1 );
    }
}
