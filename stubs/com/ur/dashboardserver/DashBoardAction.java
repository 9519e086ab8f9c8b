// Stand-in for the host program that loads this module; see the README.
package com.ur.dashboardserver;

/**
 * Stand-in for the host program: a command of the dashboard server, which reads one line at a
 * time and answers it.
 */
public interface DashBoardAction {

    boolean canHandleMessage(String line);

    /**
     * Returns the reply to the line.
     */
    String execute(String line);
}
