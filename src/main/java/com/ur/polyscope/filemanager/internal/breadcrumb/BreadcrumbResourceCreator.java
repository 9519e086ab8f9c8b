/*
 * Supplies the buttons, separator labels and separator width that Breadcrumb uses to build and
 * measure its trail.
 */
package com.ur.polyscope.filemanager.internal.breadcrumb;

import javax.swing.JButton;
import javax.swing.JLabel;

public interface BreadcrumbResourceCreator {

    JButton createFileButton(String name, String buttonName);

    JLabel createSeparatorIcon();

    JButton createRightButton();

    JButton createLeftButton();

    JButton createHomeButton();

    int getSepartorWidth();
}
