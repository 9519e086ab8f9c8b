// Stand-in for the host program that loads this module; see the README.
package com.ur.swing;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Stand-in for the host program: an icon that keeps its description, also when it has no image.
 */
public class ImageIconWrapper extends ImageIcon {

    public ImageIconWrapper(String description, Image image) {
        if (image != null) {
            setImage(image);
        }
        setDescription(description);
    }
}
