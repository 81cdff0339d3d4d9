/*
 * Stand-in for the statistics SDK, whose service cannot be had here: the properties of one event.
 */
package com.yy.hiidostatis.defs.obj;

import java.util.LinkedHashMap;
import java.util.Map;

public class Property {
    private final Map<String, String> mProperties = new LinkedHashMap<>();

    public void putString(String key, String value) {
        mProperties.put(key, value);
    }

    @Override
    public String toString() {
        return mProperties.toString();
    }
}
