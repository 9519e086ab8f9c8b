/*
 * Gives access to the home, delete and USB icons.
 */
package com.ur.polyscope.filemanager.internal;

import javax.swing.Icon;

public interface SharedImageResource {
  Icon goHome();

  Icon delete();

  Icon usb();
}
