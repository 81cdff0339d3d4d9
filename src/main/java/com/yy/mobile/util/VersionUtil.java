package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    /**
     * The app's version as its package says; the version name is null when the package can't be
     * read.
     */
    public static Ver getLocalVer(Context context) {
        try {
            // versionName is itself null when the manifest sets none, so getOriginalVersion may be
            // null either way.
            return new Ver(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new Ver(null);
        }
    }

    public static class Ver {
        private final String mOriginalVersion;

        /**
         * Package-private, so outside this package a Ver comes only from getLocalVer.
         */
        Ver(String originalVersion) {
            mOriginalVersion = originalVersion;
        }

        public String getOriginalVersion() {
            return mOriginalVersion;
        }
    }
}
