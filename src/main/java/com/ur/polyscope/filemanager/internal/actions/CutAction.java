/*
 * Cut button action. On click it has the given clipboard operation start a new cut holder, then
 * refreshes the chooser's UI fields. The ClipboardOperation comes from the caller, so cut, copy
 * and paste actions built with one instance act on the same clipboard state.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.filemanager.internal.IFileChooser;
import com.ur.polyscope.filemanager.internal.operations.ClipboardOperation;
import com.ur.resources.G5ImageResource;
import com.ur.swing.ViewContext;

import java.awt.event.ActionEvent;

import javax.swing.Action;

class CutAction extends AbstractFileSystemAction
{
    private final IFileChooser fileChooser;
    private final FileManagerTextResource textResource;
    private final ClipboardOperation clipboardOperation;

    public CutAction( IFileChooser fileChooser, ViewContext viewContext, ClipboardOperation clipboardOperation )
    {
        this.fileChooser = fileChooser;
        this.textResource = viewContext.getTextResource( FileManagerTextResource.class );
        this.clipboardOperation = clipboardOperation;

        putValue( Action.NAME, textResource.Cut() );
        putValue( Action.SMALL_ICON, G5ImageResource.cut() );
    }

    @Override
    public void actionPerformed( ActionEvent actionEvent )
    {
        // The holder is created before the refresh, so the refreshed fields are computed after the
        // clipboard has changed.
        clipboardOperation.newCutFileHolder();
        fileChooser.updateUIFields();
    }
}
