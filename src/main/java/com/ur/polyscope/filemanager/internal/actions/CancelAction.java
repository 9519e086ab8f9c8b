/*
 * Button action that cancels file choosing. It clears the chooser's final selection, records the
 * Cancel action on it and returns the parent panel to its previous view.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;

import javax.swing.Action;

class CancelAction extends AbstractFileSystemAction
{
    private final IFileChooser fileChooser;

    public CancelAction( IFileChooser fileChooser, ViewContext viewContext )
    {
        this.fileChooser = fileChooser;
        FileManagerTextResource
            textResource = viewContext.getTextResource( FileManagerTextResource.class );

        putValue( Action.NAME, textResource.Cancel() );
        // The internal name is a fixed key that stays separate from the localized label.
        putValue( "InternalName", "cancel.URFileChooser" );
    }

    @Override
    public void actionPerformed( ActionEvent actionEvent )
    {
        // The file is cleared and Cancel is recorded before navigating back, so the stored result
        // holds no file together with the Cancel marker.
        fileChooser.getFinallySelectedFile().setFile( null );
        fileChooser.getFinallySelectedFile().setAction( FileContainer.Action.Cancel );
        fileChooser.getParentPanel().navigateBack();
    }
}
