package com.yy.mobile.util.log;

import android.util.Log;

/**
 * The library's log, written to android.util.Log; a message is formatted only when arguments
 * are given.
 */
public class MLog {

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void verbose(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    /**
     * Any object may serve as the tag; a non-string one is named by its class.
     */
    public static void error(Object tag, String message, Throwable throwable) {
        Log.e(tagOf(tag), message, throwable);
    }

    public static void error(String tag, Throwable throwable) {
        // The message is the throwable's toString, or "null" when it is null.
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    private static String format(String format, Object... args) {
        // With no args the text is logged unchanged, so a % in it stays as it is. With args it
        // goes through String.format, where a stray % throws.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    private static String tagOf(Object tag) {
        // A null tag becomes "null"; any other non-string tag is replaced by its class's simple
        // name.
        return tag == null || tag instanceof String ? String.valueOf(tag) : tag.getClass().getSimpleName();
    }
}
