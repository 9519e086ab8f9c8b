package com.ur.polyscope.filemanager.internal;

import com.ur.resources.G3ImageResource;

import javax.swing.Icon;

/**
 * This class gives access to shared UR image resources used by the file manager module only.
 */
public class G3ImageResourceWrapper implements SharedImageResource {
	@Override
	public Icon goHome() {
		return G3ImageResource.goHome();
	}

	@Override
	public Icon usb() {
		// The USB entry uses the stockFolderCopy image.
		return G3ImageResource.stockFolderCopy();
	}

	@Override
	public Icon delete() {
		return G3ImageResource.gtkDelete();
	}
}
