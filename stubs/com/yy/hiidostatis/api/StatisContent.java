/*
 * Stand-in for the statistics SDK, whose service cannot be had here: the fields of one report.
 */
package com.yy.hiidostatis.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatisContent {
    private final Map<String, String> mContent = new LinkedHashMap<>();

    public void put(String key, String value) {
        mContent.put(key, value);
    }

    @Override
    public String toString() {
        return mContent.toString();
    }
}
