/*
 * Renders each File in a list by reconfiguring this same JLabel for every cell. Border and colors
 * show selection, and unselected directories get blue text. Directories get a USB or folder icon,
 * while files take an icon from an extension map, with a generic icon as fallback. Because one
 * component serves all cells, border, colors, icon and text are set again on each call.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.lang.StringUtils;
import com.ur.resources.G3ImageResource;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * This is a ListCellRenderer for use within the URFileList.
 *
 */
class FileElementRenderer extends JLabel implements ListCellRenderer {

    private final URFileChooser fileChooser;
    /**
     * Highlight color for the selected border; it stays as background only for a cell that is both
     * selected and focused.
     */
    private final Color backcolor = new Color(0.78f, 0.87f, 0.95f);
    private final Border line_border = BorderFactory.createLineBorder(backcolor, 3);
    private final Border line_empty_border = BorderFactory.createLineBorder(Color.white, 3);
    /**
     * Keys must match what FileUtils.getExtension returns; any other extension falls back to the
     * generic file icon.
     */
    private final Map<String, Icon> iconMap;  // A map of icons for each file extension

    public FileElementRenderer(URFileChooser fileChooser) {
        this.fileChooser = fileChooser;
        iconMap = new HashMap<String, Icon>();
        initComponents();
    }

    private void initComponents() {
        iconMap.put("urp", G3ImageResource.urpFile());
        iconMap.put("installation", G3ImageResource.installationFile());
        iconMap.put("variables", G3ImageResource.variablesFile());
        iconMap.put("urcap", G3ImageResource.urcapFile());
        iconMap.put("script", G3ImageResource.scriptFile());
        this.setOpaque(true);
        this.setHorizontalAlignment(SwingConstants.LEFT);
        this.setVerticalAlignment(SwingConstants.CENTER);
    }


    private boolean showUsbKeySymbol(File file) {
        try {
            // Only show the USB key if we are in a directory that some one has mounted, this
            // directory is 1 level in from the media directory
            int depth = StringUtils.numberOfOccurances(File.separator, file.getAbsolutePath());
            // The depth counts separators in the absolute path. For example, /media/stick has 2
            // and gets the USB icon, but /media/stick/dir has 3 and does not.
            String path = file.getCanonicalPath();
            return (path.startsWith("/media") && depth == 2);
        } catch (IOException io) {
            // If the canonical path cannot be resolved, the plain folder icon is used.
            Log.error("Exception caught, trying to decide if file is a symlink", io);
            return false;
        }
    }


    public Component getListCellRendererComponent(
            JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {

        File theFile = (File) value;

        if (theFile == null) {
			return this;
		}

        setBackground(backcolor);

        // The background ends white unless the cell is both focused and selected, because
        // unselected cells reset it to white below.
        if (!cellHasFocus) {
			setBackground(Color.white);
		}

        if (isSelected) {
            setBorder(line_border);
            setForeground(Color.black);
        } else {
            setBorder(line_empty_border);
            if (theFile.isDirectory()) {
				setForeground(Color.blue);

			} else {
				setForeground(Color.black);
			}

            setBackground(Color.white);
        }

        // Show icon according to file type...
        if (theFile.isDirectory()) {
            if (this.showUsbKeySymbol(theFile)) {
                setIcon(G3ImageResource.usb());
            } else {
                setIcon(G3ImageResource.folder());
            }
        } else {
            String extension = FileUtils.getExtension(theFile);

            if (iconMap.containsKey(extension)) {
				setIcon(iconMap.get(extension));
			} else {

				setIcon(G3ImageResource.gnomeFsRegular());
			}

        }

        setText(theFile.getName());

        return this;
    }

}
