/*
 * Stand-in for the statistics SDK, whose service cannot be had here: what the app says of itself at start.
 */
package com.yy.hiidostatis.api;

public class StatisOption {
    String mAppId;
    String mAppkey;
    String mFrom;
    String mVer;

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void setAppkey(String appkey) {
        mAppkey = appkey;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setVer(String ver) {
        mVer = ver;
    }
}
