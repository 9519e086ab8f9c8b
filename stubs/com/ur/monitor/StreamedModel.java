// Stand-in for the host program that loads this module; see the README.
package com.ur.monitor;

/**
 * Stand-in for the host program: marks a model that a ModelSource streams.
 */
public interface StreamedModel {
}
