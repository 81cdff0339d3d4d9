package com.yy.mobile.http;

import android.content.Context;

import java.io.File;

public class DiskCache {

    /**
     * The folder uniqueName under the app's cache dir.
     */
    public static File getCacheDir(Context context, String uniqueName) {
        // This only names the folder; it doesn't create it.
        return new File(context.getCacheDir(), uniqueName);
    }
}
