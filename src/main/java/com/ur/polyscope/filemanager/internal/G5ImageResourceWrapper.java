/*
 * Adapts the static G5ImageResource icons to the SharedImageResource interface, so code that
 * depends on that interface gets the G5 home, USB and delete icons.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.resources.G5ImageResource;

import javax.swing.Icon;

public class G5ImageResourceWrapper implements SharedImageResource
{
    @Override
    public Icon goHome()
    {
        return G5ImageResource.goHome();
    }

    @Override
    public Icon usb()
    {
        return G5ImageResource.usb();
    }

    @Override
    public Icon delete()
    {
        return G5ImageResource.delete();
    }
}
