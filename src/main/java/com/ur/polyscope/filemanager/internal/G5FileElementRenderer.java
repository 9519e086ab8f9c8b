/*
 * Draws each File in a JList as one reusable label. It picks the background, border, text color,
 * font and icon from the file's type and from whether the cell is selected and focused. The same
 * label is returned for every cell, so each call must set every property again, or the previous
 * cell's values would carry over. Directories get a bold font and either a folder icon or a USB
 * icon, the latter when showUsbKeySymbol finds a folder directly under /media. Other files get the
 * icon mapped to their extension in iconMap, or a generic file icon.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.lang.StringUtils;
import com.ur.resources.G3ImageResource;
import com.ur.resources.G5ImageResource;
import com.ur.swing.g3.UniversalRobotsLookAndFeel;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/**
 * A component handling painting of the files in a file list
 */
class G5FileElementRenderer extends JLabel implements ListCellRenderer
{
    private final G5FileChooser fileChooser;
    /**
     * This light blue is used both as the focused-cell background and as the color of the
     * selected-cell border.
     */
    private final Color backColor = new Color(0.78f, 0.87f, 0.95f);
    private final Border lineBorder = BorderFactory.createLineBorder(backColor, 3);
    /**
     * It is as wide as lineBorder but white, so unselected cells keep the same 3-pixel inset and
     * rows do not shift when the selection changes.
     */
    private final Border lineEmptyBorder = BorderFactory.createLineBorder(Color.white, 3);
    /**
     * Lookup is an exact, case-sensitive String match against the value FileUtils.getExtension
     * returns.
     */
    private final Map<String, Icon> iconMap;
    /**
     * Read once from the font the JLabel constructor set up; boldFont takes its name and size from
     * it.
     */
    private final Font plainFont = getFont();
    private final Font boldFont = new Font(plainFont.getName(), Font.BOLD, plainFont.getSize());

    /**
     * Constructor that internally initializes the components.
     */
    public G5FileElementRenderer(G5FileChooser fileChooser)
    {
        this.fileChooser = fileChooser;
        iconMap = new HashMap<>();
        initComponents();
    }

    private void initComponents()
    {
        iconMap.put("urp", G5ImageResource.urpFile());
        iconMap.put("installation", G5ImageResource.installationFile());
        iconMap.put("variables", G5ImageResource.variablesFile());
        iconMap.put("urcap", G5ImageResource.urcapFile());
        iconMap.put("script", G5ImageResource.scriptFile());
        // List settings
        setOpaque(true);
        setHorizontalAlignment(LEFT); // defaults to center alignment if this is unset
        setVerticalAlignment(CENTER);
    }

    /**
     * Returns true only when the canonical path starts with "/media" and the absolute path has
     * exactly two separators. A failure from getCanonicalPath is logged and gives false.
     */
    private boolean showUsbKeySymbol(File file)
    {
        try
        {
            String canonicalFilePath = file.getCanonicalPath();
            // Worked example: /media/usb0 has two separators and gives true, while
            // /media/usb0/programs has three and gives false.
            int depth = StringUtils.numberOfOccurances(File.separator, file.getAbsolutePath());
            if (canonicalFilePath.startsWith("/media") && depth == 2)
            {
                // Detect if a folder in /media/ is a USB key
                return true;
            }
        }
        catch (IOException e)
        {
            Log.error("Exception caught, trying to decide if file is a symlink", e);
        }
        return false;
    }

    /**
     * Implementation of the ListCellRenderer interface
     */
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        // A value that is not a File throws ClassCastException; a null value returns the label
        // still holding the previous cell's text, icon and colors.
        File theFile = (File) value;
        if (theFile == null)
        {
            return this;
        }

        // Light blue survives only when the cell has focus and is also selected: the next check
        // and the unselected branch both reset it to white.
        setBackground(backColor);

        if (!cellHasFocus)
        {
            setBackground(Color.white);
        }

        if (isSelected)
        {
            // This is the currently selected item
            setBorder(lineBorder);
            // Also sets the text color of the owning chooser component itself, not only of this
            // label.
            fileChooser.setForeground(Color.black);
            setForeground(Color.black);
        }
        else
        {
            // Not selected item
            setBorder(lineEmptyBorder);
            if (theFile.isDirectory())
            {
                setForeground(UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE);
            }
            else
            {
                setForeground(Color.black);
            }
            // This overrides the focus background set above, so an unselected cell stays white
            // even when it has focus.
            setBackground(Color.white);
        }
        if (theFile.isDirectory())
        {
            setFont(boldFont);
            if (showUsbKeySymbol(theFile))
            {
                // The folder is a USB key
                setIcon(G3ImageResource.usb());
            }
            else
            {
                setIcon(G5ImageResource.folder());
            }
        }
        else
        {
            setFont(plainFont);

            String extension = FileUtils.getExtension(theFile);

            // Any extension that is not one of the five keys added in initComponents falls back to
            // the generic file icon.
            if (iconMap.containsKey(extension))
            {
                setIcon(iconMap.get(extension));
            }
            else
            {
                setIcon(G5ImageResource.gnomeFsRegular());
            }
        }

        // Only the file name is shown, never its directory path.
        setText(theFile.getName());
        return this;
    }

}
