/*
 * Base type for the file manager's button actions, which sizes a button to fit the action's name
 * label.
 */
package com.ur.polyscope.filemanager.internal.actions;

import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.DimensionUtils;

import java.awt.Dimension;
import java.awt.Font;

public abstract class AbstractFileSystemAction extends AbstractActionDefinition
{
    public Dimension getRecommendedDimension( Font font )
    {
        int recommendedWidth = 48;
        int recommendedHeight = 48;
        int border = 2;
        String name = getValue( NAME ).toString();
        int textWidth = DimensionUtils.getLabelTextWidth( font, name );
        // Buttons are 48 by 48 unless the name text is wider. A text width of 60 gives 62 by 48,
        // which adds the 2-pixel border.
        if ( textWidth > recommendedWidth ) { return new Dimension( textWidth + border, recommendedHeight ); }
        return new Dimension( recommendedWidth, recommendedHeight );
    }
}
