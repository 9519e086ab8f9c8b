package com.ur.polyscope.filemanager.internal;

import java.io.File;

/**
 * An interface which handles the display of the current selected file.
 */
public interface G5CurrentFileName {

	/**
	 * Paths passed to setCurrentFile are shown relative to this directory.
	 */
	void setTopDirectory(File fileManagerTopDirectory);

	String getCurrentFileName();

	void setCurrentFile(File file);

	void clear();
}
