package com.ur.polyscope.filemanager.internal;

/**
 * Callback for code that must react after the view has moved up to the parent directory.
 */
public interface INavigateParent
{
    /**
     * Indicates that navigation to the parent of the current path
     * has been performed
     */
    void onNavigateParent();
}
