/*
 * Clipboard entry streamed to listeners: availability, the file, its directory, and whether it is
 * a cut.
 */
package com.ur.polyscope.filemanager.internal.operations;

import com.ur.monitor.StreamedModel;

import java.io.File;

public interface ClipboardFileHolder extends StreamedModel {

    boolean isAvailable();

    File getClipboardFile();

    File getClipboardFileDirectory();

    boolean isCutAction();
}
