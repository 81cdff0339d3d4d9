/*
 * Stand-in for the statistics SDK, whose service cannot be had here: gives the uid that a report carries.
 */
package com.yy.hiidostatis.api;

public interface OnStatisListener {
    long getCurrentUid();
}
