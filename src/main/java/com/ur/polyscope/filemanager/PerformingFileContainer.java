package com.ur.polyscope.filemanager;

/**
 * A FileContainer that acts on its result: the chooser card calls perform() after it has
 * navigated back.
 */
public abstract class PerformingFileContainer extends FileContainer {

    public abstract void perform();
}
