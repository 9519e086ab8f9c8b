/*
 * Builds the Swing parts of a breadcrumb bar: file name buttons, separator icons, left and right
 * arrows and a home button. Each part is 40 pixels high with an empty border and cannot take
 * focus. Its preferred, minimum and maximum sizes are all set to the same value, so its size stays
 * fixed.
 */
package com.ur.polyscope.filemanager.internal;

import com.ur.polyscope.filemanager.internal.breadcrumb.BreadcrumbResourceCreator;
import com.ur.resources.G5ImageResource;
import com.ur.swing.g3.UniversalRobotsLookAndFeel;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SwingBreadcrumbResourceCreator implements BreadcrumbResourceCreator {

  @Override
  public JButton createFileButton(String fileName, String actionCommand) {
    JButton button = new JButton();
    button.setForeground(UniversalRobotsLookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE);
    button.setBorder(BorderFactory.createEmptyBorder());

    // The width comes from the measured text, capped by getTextWidth, and the height is always 40.
    Dimension buttonDimension = new Dimension(getTextWidth(fileName, button), 40);
    setDimension(button, buttonDimension);

    button.setText(fileName);
    button.setFocusable(false);
    // The component name is set to the action command, so each button can be told apart by its
    // name.
    button.setName(actionCommand);
    return button;
  }

  /**
   * Setting all three sizes to one value keeps layout managers from stretching or shrinking the
   * component.
   */
  private static void setDimension(Component component, Dimension dimension) {
    component.setPreferredSize(dimension);
    component.setMaximumSize(dimension);
    component.setMinimumSize(dimension);
  }

  private static int getTextWidth(String text, JButton fileButton) {
    int width = (int) fileButton.getFontMetrics(fileButton.getFont())
        .getStringBounds(text, fileButton.getGraphics())
        .getWidth();
    // The width is capped at 180 pixels. For example, a name that measures 250 pixels gets a
    // 180-pixel button, and its text may be clipped.
    if (width > 180) {
      width = 180;
    }
    return width;
  }

  @Override
  public JLabel createSeparatorIcon() {
    JLabel iconHolder = new JLabel();
    iconHolder.setIcon(G5ImageResource.seperator());
    Dimension labelDimension = getSeparatorDimension();
    iconHolder.setHorizontalAlignment(SwingConstants.CENTER);
    setDimension(iconHolder, labelDimension);
    return iconHolder;
  }

  /**
   * This size is shared with getSepartorWidth, so the width that method reports matches the real
   * label width of 54.
   */
  private Dimension getSeparatorDimension() {
    return new Dimension(54, 40);
  }

  @Override
  public JButton createRightButton() {
    JButton button = new JButton();
    button.setBorder(BorderFactory.createEmptyBorder());
    Dimension buttonDimension = new Dimension(40, 40);
    setDimension(button, buttonDimension);
    button.setIcon(G5ImageResource.arrowRight());
    button.setFocusable(false);
    button.setName("breadcrumb.right.URFileChooser");
    return button;
  }

  @Override
  public JButton createLeftButton() {
    JButton button = new JButton();
    button.setBorder(BorderFactory.createEmptyBorder());
    Dimension buttonDimension = new Dimension(40, 40);
    setDimension(button, buttonDimension);
    button.setIcon(G5ImageResource.arrowLeft());
    button.setFocusable(false);
    button.setName("breadcrumb.left.URFileChooser");
    return button;
  }

  @Override
  public JButton createHomeButton() {
    JButton button = new JButton();
    button.setHorizontalAlignment(SwingConstants.LEFT);
    button.setBorder(BorderFactory.createEmptyBorder());
    Dimension buttonDimension = new Dimension(55, 40);
    setDimension(button, buttonDimension);
    button.setIcon(G5ImageResource.goHome());
    button.setFocusable(false);
    button.setName("homeDirectory.URFileChooser");
    return button;
  }

  @Override
  public int getSepartorWidth() {
    return getSeparatorDimension().width;
  }
}
