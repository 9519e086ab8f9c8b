// Stand-in for the host program that loads this module; see the README.
package com.ur.dashboardserver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host program: marks a dashboard action that changes no robot state.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ReadOnlyDashboardAction {
}
