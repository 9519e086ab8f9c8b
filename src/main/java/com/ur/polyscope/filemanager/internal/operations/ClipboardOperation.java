/*
 * Keeps the current clipboard entry for one file chooser and emits every replacement through the
 * shared model source. Copy and cut build a live holder from the chooser's selection when a file
 * is selected, and otherwise fall back to the empty holder; removal always resets to the empty
 * holder.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.internal.IFileChooser;

public class ClipboardOperation {

    private final IFileChooser fileChooser;
    private final ClipboardModelSource clipboardModelSource;
    private ClipboardFileHolder currentClipboardFileHolder;

    public ClipboardOperation(IFileChooser fileChooser,
                              ClipboardModelSource clipboardModelSource) {
        this.fileChooser = fileChooser;
        this.clipboardModelSource = clipboardModelSource;
        // Starting with the empty holder and emitting it means listeners see an unavailable
        // clipboard from construction, and getClipboardFileHolder never returns null.
        currentClipboardFileHolder = new NullClipboardFileHolder();
        clipboardModelSource.emit(currentClipboardFileHolder);
    }

    public void newCopyFileHolder() {
        // With no selection the clipboard is cleared rather than left holding an earlier entry.
        if (fileChooser.isFileSelected()) {
            currentClipboardFileHolder = ClipboardFileHolderFactory.doCopy(fileChooser);
            clipboardModelSource.emit(currentClipboardFileHolder);
        } else {
            currentClipboardFileHolder = new NullClipboardFileHolder();
            clipboardModelSource.emit(currentClipboardFileHolder);
        }
    }

    public void newCutFileHolder() {
        if (fileChooser.isFileSelected()) {
            currentClipboardFileHolder = ClipboardFileHolderFactory.doCut(fileChooser);
            clipboardModelSource.emit(currentClipboardFileHolder);
        } else {
            currentClipboardFileHolder = new NullClipboardFileHolder();
            clipboardModelSource.emit(currentClipboardFileHolder);
        }
    }

    public ClipboardFileHolder getClipboardFileHolder() {
        return currentClipboardFileHolder;
    }

    public void removeClipboardFileHolder() {
        currentClipboardFileHolder = new NullClipboardFileHolder();
        clipboardModelSource.emit(currentClipboardFileHolder);
    }
}
