// Stand-in for the host program that loads this module; see the README.
package com.ur.disk;

import java.io.File;

/**
 * Stand-in for the host program: the robot's folders. The programs folder is the system property
 * "programs.dir", by default "programs" in the user's home; it is created when missing.
 */
public final class Directories {

    private Directories() {
    }

    public static File programs() {
        File programs = new File(System.getProperty("programs.dir", System.getProperty("user.home") + "/programs"));
        programs.mkdirs();
        return programs;
    }
}
