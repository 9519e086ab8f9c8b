/*
 * Icon-only button action that moves the chooser back to its top directory and rescans it.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.SharedImageResource;

import java.awt.event.ActionEvent;

import javax.swing.Action;

class NavigateHomeAction extends AbstractFileSystemAction
{
    private final IFileChooser fileChooser;

    public NavigateHomeAction( IFileChooser fileChooser, SharedImageResource sharedImageResource )
    {
        this.fileChooser = fileChooser;

        putValue( Action.SMALL_ICON, sharedImageResource.goHome() );
        putValue( "InternalName", "jump.to.home.directory" );
    }

    @Override
    public void actionPerformed( ActionEvent actionEvent )
    {
        fileChooser.setCurrentDirectory( fileChooser.getTopDirectory() );
        // The directory is set before the rescan, so the listing is read from the top directory.
        fileChooser.rescan();
    }
}
