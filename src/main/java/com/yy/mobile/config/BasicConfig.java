package com.yy.mobile.config;

import android.content.Context;

/**
 * What the app tells the library as it starts: its context and whether this is a debuggable build.
 */
public class BasicConfig {

    private static final BasicConfig INSTANCE = new BasicConfig();

    /**
     * Volatile, so a value set on one thread is seen on the others without locking.
     */
    private volatile Context mAppContext;

    private volatile boolean mDebuggable;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Null until setAppContext is called; CommonPref throws NullPointerException if it is used
     * before then.
     */
    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context appContext) {
        mAppContext = appContext;
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }

    public void setDebuggable(boolean debuggable) {
        mDebuggable = debuggable;
    }
}
