// Stand-in for the host program that loads this module; see the README.
package com.ur.util.commandline;

import java.io.IOException;

/**
 * Stand-in for the host program: runs a command with bash and waits for it.
 */
public class BashScriptRunner {

    private final String command;
    private int returnVal = -1;

    public BashScriptRunner(String command) {
        this.command = command;
    }

    public void execute() throws IOException {
        Process process = new ProcessBuilder("bash", "-c", command)
                .redirectOutput(ProcessBuilder.Redirect.INHERIT)
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        try {
            returnVal = process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while running " + command, e);
        }
    }

    /**
     * The command's exit code, or -1 before it has run.
     */
    public int getReturnVal() {
        return returnVal;
    }
}
