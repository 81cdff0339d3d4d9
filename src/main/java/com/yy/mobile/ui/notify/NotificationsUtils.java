/*
 * Reports whether the user allows this app's notifications, via NotificationManagerCompat bound to
 * BasicConfig's application context.
 */
package com.yy.mobile.ui.notify;

import android.support.v4.app.NotificationManagerCompat;

import com.yy.mobile.config.BasicConfig;

public class NotificationsUtils {

    public static boolean isNotificationEnable() {
        NotificationManagerCompat notificationManagerCompat =
                NotificationManagerCompat.from(BasicConfig.getInstance().getAppContext());
        return notificationManagerCompat.areNotificationsEnabled();
    }

}
