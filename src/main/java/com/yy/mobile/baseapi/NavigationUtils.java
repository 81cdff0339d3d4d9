/*
 * Static helpers that start an activity through ActivityCompat with a null options bundle,
 * catching any Throwable from the launch and logging it through MLog instead of passing it to the
 * caller. slideStartActivity and slideStartLiveTemplateActivity hand the context over as given.
 * The result and fade variants cast it to Activity first.
 */
package com.yy.mobile.baseapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.yy.mobile.util.log.MLog;

public class NavigationUtils {

    private static final String TAG = "NavigationUtils";

    public static void slideStartActivity(Context context, Intent intent) {
        try {
            ActivityCompat.startActivity(context, intent, null);
        } catch (Throwable e) {
            MLog.error(context, "[kaede][start activity exception] parcel data too large!", e);
        }

    }

    public static void slideStartLiveTemplateActivity(Context context, Intent intent) {
        try {
            ActivityCompat.startActivity(context, intent, null);
        } catch (Throwable e) {
            MLog.error(context, "[kaede][start activity exception] parcel data too large!", e);
        }
    }


    public static void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        try {
            // The cast needs an Activity context; any other Context throws ClassCastException
            // inside the try, which is caught and logged, so nothing starts and no result comes
            // back for requestCode.
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
        } catch (Throwable e) {
            MLog.error(context, "[kaede][start activity exception] parcel data too large!", e);
        }
    }


    public static void fadeStartActivity(Context context, Intent intent) {
        try {
            // Unlike slideStartActivity, the context is cast to Activity here, so a non-Activity
            // context fails and is only logged.
            ActivityCompat.startActivity((Activity) context, intent, null);
        } catch (Throwable e) {
            MLog.error(context, "[kaede][start activity exception] parcel data too large!", e);
        }
    }

}
