/*
 * Icon-only button action that forwards each click to the INavigateParent it was given. That
 * object decides how to go up a level.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.polyscope.filemanager.internal.INavigateParent;
import com.ur.resources.G3ImageResource;

import java.awt.event.ActionEvent;

import javax.swing.Action;

class NavigateParentAction extends AbstractFileSystemAction
{
    private final INavigateParent navigateParent;

    public NavigateParentAction( INavigateParent navigateParent )
    {
        this.navigateParent = navigateParent;

        // Uses the G3 go-up icon rather than the shared image resource that other actions receive.
        putValue( Action.SMALL_ICON, G3ImageResource.goUp() );
    }

    @Override
    public void actionPerformed( ActionEvent actionEvent )
    {
        navigateParent.onNavigateParent();
    }
}
