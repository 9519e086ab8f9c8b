/*
 * Keeps an ordered list of files as a Swing list model. Batches are appended, or the whole list is
 * cleared, and each change fires the matching added or removed interval event so that a bound list
 * view can update.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.util.logging.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractListModel;

class URFileList extends AbstractListModel
{
    private final List<File> files;

    URFileList()
    {
        files = new ArrayList<File>();
    }

    public void addFiles( Collection<File> newFiles )
    {
        int beforeSize = files.size();
        files.addAll( newFiles );
        // The interval runs from the old size to the new last index, so 3 files plus 2 new ones
        // reports indices 3 to 4. An empty batch fires no event.
        if ( !newFiles.isEmpty() ) { fireIntervalAdded( this, beforeSize, getSize() - 1 ); }
    }

    public void clear()
    {
        int beforeSize = files.size();
        files.clear();

        // The removed range is taken from the size before clearing. Clearing an empty list fires
        // nothing.
        if ( beforeSize > 0 ) { fireIntervalRemoved( this, 0, beforeSize - 1 ); }
    }

    @Override
    public Object getElementAt( int id )
    {
        if ( id < files.size() ) { return files.get( id ); }
        // An out-of-range index is logged and answered with the first file, or with null when the
        // list is empty, instead of throwing.
        Log.error( "URFileList.getElementAt(" + id + ") but size is " + files.size() );
        return files.isEmpty() ? null : files.get( 0 );
    }

    @Override
    public int getSize()
    {
        return files.size();
    }

}
