/*
 * Delete button action that asks for confirmation before removing the chooser's selected file or
 * directory. A missing file throws early and is caught together with any other error, which is
 * logged and shown as a generic delete error. Non-empty directories get their own confirmation
 * text and, on OK, are emptied recursively and then removed. Files and empty directories are
 * removed with a single delete. Each dialog listener captures the file, so the deletion runs when
 * the user answers.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.internal.ConfirmationMessageProvider;
import com.ur.polyscope.filemanager.internal.ErrorMessageProvider;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.SharedImageResource;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.swing.dialog.ErrorDialogCreator;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.logging.Log;
import com.ur.util.swing.HTML;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Action;

class DeleteAction extends AbstractFileSystemAction
{
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final ConfirmationMessageProvider confirmationMessageProvider;
    private final ErrorMessageProvider errorMessageProvider;
    private final ConfirmationDialogCreator confirmationDialogCreator;
    private final ErrorDialogCreator errorDialogCreator;

    public DeleteAction(
        IFileChooser fileChooser,
        ViewContext viewContext,
        SharedImageResource sharedImageResource )
    {
        this.fileChooser = fileChooser;
        this.textResource = viewContext.getTextResource( FileManagerTextResource.class );
        this.confirmationMessageProvider =
            viewContext.getTextResource( ConfirmationMessageProvider.class );
        this.errorMessageProvider = viewContext.getTextResource( ErrorMessageProvider.class );
        this.confirmationDialogCreator =
            viewContext.getTextResource( ConfirmationDialogCreator.class );
        this.errorDialogCreator = viewContext.getTextResource( ErrorDialogCreator.class );
        putValue( Action.NAME, textResource.DELETEFILE() );
        putValue( Action.SMALL_ICON, sharedImageResource.delete() );
    }

    @Override
    public void actionPerformed( ActionEvent actionEvent )
    {
        try
        {
            // The file is final so that the anonymous dialog listeners can use it.
            final File fileToDelete = fileChooser.getSelectedFile();
            // A missing file is turned into an exception so that the catch below handles it with
            // the same log entry and error dialog.
            if ( fileToDelete.exists() == false )
            {
                throw new IllegalArgumentException( "Trying to delete file: "
                    + fileToDelete + " but it does not exist" );
            }

            // Only directories with at least one entry take the full-directory path. An empty
            // directory goes through the single delete, like a file.
            if ( fileToDelete.isDirectory() && fileToDelete.listFiles().length > 0 )
            {
                // The name is converted to HTML before it is placed in the confirmation message.
                confirmationDialogCreator.showConfirmationDialog(
                    confirmationMessageProvider.confirmDeleteNonEmptyDirectory(
                        HTML.convertToHtml( fileToDelete.getName() ) ),
                    new ConfirmationDialogListener()
                    {
                        @Override
                        public void onClick( DialogReturnValue returnValue )
                        {
                            performDeleteFullDirectory( returnValue, fileToDelete );
                        }
                    } );
            }
            else
            {
                // Confirm whether to delete the file.
                confirmationDialogCreator.showConfirmationDialog(
                    confirmationMessageProvider.confirmDeleteFile(
                        HTML.convertToHtml( fileToDelete.getName() ) ),
                    new ConfirmationDialogListener()
                    {
                        @Override
                        public void onClick( DialogReturnValue returnValue )
                        {
                            performDelete( returnValue, fileToDelete );
                        }
                    } );
            }

            // This refresh runs once the dialog call returns; each listener refreshes again after
            // its own delete.
            fileChooser.updateUIFields();
        }
        catch ( Exception e )
        {
            Log.error( "Failed to delete file", e );
            errorDialogCreator.showErrorDialog(
                errorMessageProvider.fatalUnknownException( textResource.deleteFileError() ),
                new OkDialogListener() );
        }
    }

    /**
     * Deletes only on OK. A failed delete is logged and shows the delete error, with no refresh.
     */
    private void performDelete( DialogReturnValue returnValue, File fileToDelete )
    {
        if ( returnValue.equals( DialogReturnValue.OK ) )
        {
            if ( !fileToDelete.delete() )
            {
                Log.error( "Could not delete file" );
                errorDialogCreator.showErrorDialog(
                    errorMessageProvider.fatalUnknownException( textResource.deleteFileError() ),
                    new OkDialogListener() );
                return;
            }
            fileChooser.updateUIFields();
        }
    }

    private void performDeleteFullDirectory(
        DialogReturnValue returnValue,
        File fileToDelete )
    {
        // Any answer other than OK deletes nothing and rescans instead of refreshing.
        if ( returnValue.equals( DialogReturnValue.OK ) == false )
        {
            fileChooser.rescan();
            return;
        }

        File[] list = fileToDelete.listFiles();
        assert list != null;
        for ( File f : list )
        {
            if ( f.isDirectory() )
            {
                // OK is passed down, so nested directories are emptied without asking again.
                performDeleteFullDirectory( returnValue, f );
            }
            else
            {
                // Failures inside the tree are only logged, and the loop goes on with the
                // remaining entries.
                if ( !f.delete() )
                {
                    Log.error( "Could not delete file" );
                }
            }
        }

        // If a child could not be removed, this delete fails as well and is only logged.
        if ( !fileToDelete.delete() )
        {
            Log.error( "Could not delete file" );
        }
        // This runs at every level of the recursion, so a tree of three nested directories
        // refreshes three times.
        this.fileChooser.updateUIFields();
    }
}
