package com.ur.polyscope.filemanager.internal;

import com.ur.swing.ImageIconWrapper;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;

public final class ImageLoader
{
    /**
     * Keyed by resource alone, not path plus resource. The same resource name asked for under two
     * paths returns whichever icon was loaded first.
     */
    private static final HashMap<String, Icon> cachedIconResources = new HashMap<>();

    private ImageLoader()
    {
    }

    /**
     * Fetches a cached icon or loads it from the classpath or disk
     */
    public static Icon getIconImage(String path, String resource)
    {
        // Failed loads are cached as well, as a wrapper around a null image, so they are not
        // retried.
        if (!cachedIconResources.containsKey(resource))
        {
            String resourcePath = path + resource;
            cachedIconResources.put(resource, new ImageIconWrapper(resourcePath, tryToLoadImage(resourcePath)));
        }

        return cachedIconResources.get(resource);
    }

    /**
     * Tries the classpath first. A missing resource gives a null URL, ImageIO.read then throws,
     * and the file system is tried next. A file that no reader understands yields null without a
     * warning.
     */
    private static BufferedImage tryToLoadImage(String resource)
    {
        try
        {
            // try getting it as a classpath resource
            return ImageIO.read(ImageLoader.class.getResource(resource));
        }
        catch (Exception e)
        {
            try
            {
                // try getting it on the filesystem, when the above doesn't work
                return ImageIO.read(new File(resource));
            }
            catch (Exception e2)
            {
                Log.warning("Failed to load image '" + resource + "'.", e2);
                return null; // just return null, as there were no images to be found!
            }
        }
    }
}
