/*
 * Injected builder that hands its clipboard model source to each ClipboardOperation it creates, so
 * operations for different choosers emit on the same source.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.polyscope.filemanager.internal.IFileChooser;

import javax.inject.Inject;

public class ClipboardOperationFactory {

    private final ClipboardModelSource clipboardModelSource;

    @Inject
    public ClipboardOperationFactory(ClipboardModelSource clipboardModelSource) {
        this.clipboardModelSource = clipboardModelSource;
    }

    public ClipboardOperation get(IFileChooser fileChooser) {
        return new ClipboardOperation(fileChooser, clipboardModelSource);
    }
}
