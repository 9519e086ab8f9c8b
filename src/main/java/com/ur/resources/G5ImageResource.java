/*
 * Provides the icon set under /images/g5/ through one static accessor per image file, the same way
 * as the g3 set but with 20 names. Some names, such as copy, cut, rename, the arrows and
 * seperator, have no g3 counterpart, and the g3 delete icon has a different file name. Each
 * accessor repeats the ImageLoader lookup on every call. asResource maps an icon back to its
 * class-path URL.
 */
package com.ur.resources;

import com.ur.lang.resources.Key;
import com.ur.polyscope.filemanager.internal.ImageLoader;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class G5ImageResource {
    static {
        tryGetImage("script-file.png");
        tryGetImage("copy.png");
        tryGetImage("installation-file.png");
        tryGetImage("seperator.png");
        tryGetImage("Paste.png");
        tryGetImage("folder-new.png");
        tryGetImage("arrow_left.png");
        tryGetImage("file-modify.png");
        tryGetImage("variables-file.png");
        tryGetImage("folder.png");
        tryGetImage("urcap-file.png");
        tryGetImage("go-up.png");
        tryGetImage("usb.png");
        tryGetImage("rename.png");
        tryGetImage("urp-file.png");
        tryGetImage("go-home.png");
        tryGetImage("arrow_right.png");
        tryGetImage("gnome-fs-regular.png");
        tryGetImage("cut.png");
        tryGetImage("delete.png");
    }

    /**
     * Identical to the g3 helper except for the directory, so an icon with the same file name
     * resolves to a different image here.
     */
    private static Icon tryGetImage(String fileName) {
        return ImageLoader.getIconImage("/images/g5/", fileName);
    }

    @Key("script-file.png")
    public static Icon scriptFile() {
        return tryGetImage("script-file.png");
    }

    @Key("copy.png")
    public static Icon copy() {
        return tryGetImage("copy.png");
    }

    @Key("installation-file.png")
    public static Icon installationFile() {
        return tryGetImage("installation-file.png");
    }

    @Key("seperator.png")
    public static Icon seperator() {
        return tryGetImage("seperator.png");
    }

    /**
     * The method name keeps the file name's capital letter, and the file name is passed unchanged;
     * resource lookups inside jars are case-sensitive.
     */
    @Key("Paste.png")
    public static Icon Paste() {
        return tryGetImage("Paste.png");
    }

    @Key("folder-new.png")
    public static Icon folderNew() {
        return tryGetImage("folder-new.png");
    }

    @Key("arrow_left.png")
    public static Icon arrowLeft() {
        return tryGetImage("arrow_left.png");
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

    @Key("rename.png")
    public static Icon rename() {
        return tryGetImage("rename.png");
    }

    @Key("urp-file.png")
    public static Icon urpFile() {
        return tryGetImage("urp-file.png");
    }

    @Key("go-home.png")
    public static Icon goHome() {
        return tryGetImage("go-home.png");
    }

    @Key("arrow_right.png")
    public static Icon arrowRight() {
        return tryGetImage("arrow_right.png");
    }

    @Key("gnome-fs-regular.png")
    public static Icon gnomeFsRegular() {
        return tryGetImage("gnome-fs-regular.png");
    }

    @Key("cut.png")
    public static Icon cut() {
        return tryGetImage("cut.png");
    }

    @Key("delete.png")
    public static Icon delete() {
        return tryGetImage("delete.png");
    }

    public static URL asResource(Icon iconFromImageResource) {
        // Works only for ImageIcon arguments, or the cast throws ClassCastException. The
        // description is resolved relative to G5ImageResource: a leading slash makes it absolute,
        // a null description throws NullPointerException, and a missing resource returns null.
        return G5ImageResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
    }
}
