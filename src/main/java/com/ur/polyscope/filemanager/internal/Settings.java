package com.ur.polyscope.filemanager.internal;

final class Settings {
  private Settings() {
  } // static-only

  /** Use G5 bindings if generation == g5 */
  public static boolean useG5Bindings() {
    // A missing property falls back to "g3"; case is ignored, so "G5" also matches.
    return "g5".equalsIgnoreCase(System.getProperty("polyscope.generation", "g3"));
  }
}
