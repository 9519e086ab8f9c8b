/*
 * Provides the icon set under /images/g3/ through one static accessor per image file. Each
 * accessor is tagged with @Key using its file name and calls ImageLoader again on every call. The
 * static block requests the same 14 names once when the class is initialised. asResource turns
 * such an icon back into a class-path URL.
 */
package com.ur.resources;

import com.ur.lang.resources.Key;
import com.ur.polyscope.filemanager.internal.ImageLoader;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class G3ImageResource {
    static {
        tryGetImage("script-file.png");
        tryGetImage("gtk-delete.png");
        tryGetImage("installation-file.png");
        tryGetImage("stock_folder-copy.png");
        tryGetImage("folder-new.png");
        tryGetImage("file-modify.png");
        tryGetImage("variables-file.png");
        tryGetImage("folder.png");
        tryGetImage("urcap-file.png");
        tryGetImage("go-up.png");
        tryGetImage("usb.png");
        tryGetImage("urp-file.png");
        tryGetImage("go-home.png");
        tryGetImage("gnome-fs-regular.png");
    }

    /**
     * The directory prefix and file name are passed separately to ImageLoader; every accessor in
     * this class uses the g3 directory.
     */
    private static Icon tryGetImage(String fileName) {
        return ImageLoader.getIconImage("/images/g3/", fileName);
    }

    @Key("script-file.png")
    public static Icon scriptFile() {
        return tryGetImage("script-file.png");
    }

    @Key("gtk-delete.png")
    public static Icon gtkDelete() {
        return tryGetImage("gtk-delete.png");
    }

    @Key("installation-file.png")
    public static Icon installationFile() {
        return tryGetImage("installation-file.png");
    }

    @Key("stock_folder-copy.png")
    public static Icon stockFolderCopy() {
        return tryGetImage("stock_folder-copy.png");
    }

    @Key("folder-new.png")
    public static Icon folderNew() {
        return tryGetImage("folder-new.png");
    }

    @Key("file-modify.png")
    public static Icon fileModify() {
        return tryGetImage("file-modify.png");
    }

    @Key("variables-file.png")
    public static Icon variablesFile() {
        return tryGetImage("variables-file.png");
    }

    @Key("folder.png")
    public static Icon folder() {
        return tryGetImage("folder.png");
    }

    @Key("urcap-file.png")
    public static Icon urcapFile() {
        return tryGetImage("urcap-file.png");
    }

    @Key("go-up.png")
    public static Icon goUp() {
        return tryGetImage("go-up.png");
    }

    @Key("usb.png")
    public static Icon usb() {
        return tryGetImage("usb.png");
    }

    @Key("urp-file.png")
    public static Icon urpFile() {
        return tryGetImage("urp-file.png");
    }

    @Key("go-home.png")
    public static Icon goHome() {
        return tryGetImage("go-home.png");
    }

    @Key("gnome-fs-regular.png")
    public static Icon gnomeFsRegular() {
        return tryGetImage("gnome-fs-regular.png");
    }

    public static URL asResource(Icon iconFromImageResource) {
        // Treats the icon's description as a resource name relative to this class. A non-ImageIcon
        // argument throws ClassCastException, a null description throws NullPointerException, and
        // an unknown resource gives null.
        return G3ImageResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
    }
}
