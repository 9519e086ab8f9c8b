/*
 * Application-wide single source that pushes each new clipboard entry to its broadcaster, where
 * subscribers of the ClipboardFileHolder stream receive it.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.monitor.ModelSource;
import com.ur.monitor.Source;

import javax.inject.Singleton;

@Singleton
@Source(ClipboardFileHolder.class)
public class ClipboardModelSource extends ModelSource<ClipboardFileHolder> {

    public void emit(ClipboardFileHolder clipboardFileHolder) {
        broadcaster.next(clipboardFileHolder);
    }
}
