/*
 * Stand-in for the statistics SDK, whose service cannot be had here: the type of a listener that adds to acts.
 */
package com.yy.hiidostatis.defs.listener;

public interface ActAdditionListener {
}
