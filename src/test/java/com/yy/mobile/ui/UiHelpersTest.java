/*
 * Robolectric tests of small UI helpers. The progress HUD's custom view shows or hides its parts
 * according to the values set on it. NavigationUtils starts the given intent from an Activity and
 * logs the error when given a plain Context. NotificationsUtils follows the system's notification
 * switch. BaseReceiver is one shared instance that carries id counters.
 */
package com.yy.mobile.ui;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.yy.mobile.baseapi.NavigationUtils;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.kprogresshud.KProgressHUDUtils;
import com.yy.mobile.ui.notify.BaseReceiver;
import com.yy.mobile.ui.notify.NotificationsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void hudViewShowsWhatTheSettersSay() {
        KProgressHUDUtils.ViewWrapper wrapper = KProgressHUDUtils.INSTANCE.createCustomView(app);
        // The setters chain; a null detail is expected to hide the detail view, and an icon
        // resource to put an ImageView into the icon container.
        wrapper.setLabel("Loading").setDetail(null).setCounter("3/5").setIcon(android.R.drawable.ic_delete);
        assertEquals("Loading", wrapper.getLabel().getText().toString());
        assertEquals(View.VISIBLE, wrapper.getLabel().getVisibility());
        assertEquals(View.GONE, wrapper.getDetail().getVisibility());
        assertEquals("3/5", wrapper.getCounter().getText().toString());
        assertEquals(View.VISIBLE, wrapper.getIcon().getVisibility());
        assertTrue(wrapper.getIcon().getChildAt(0) instanceof ImageView);

        // A null label and an icon id of 0 are expected to hide both views.
        wrapper.setLabel(null).setIcon(0);
        assertEquals(View.GONE, wrapper.getLabel().getVisibility());
        assertEquals(View.GONE, wrapper.getIcon().getVisibility());
    }

    @Test
    public void navigationStartsTheIntentAndLogsFailures() {
        // setup() runs the activity through create, start and resume, so it can start other
        // activities.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent intent = new Intent("com.yy.mobile.SHOW");
        NavigationUtils.slideStartActivity(activity, intent);
        // The started intent is the same object that was passed in.
        assertSame(intent, shadow.getNextStartedActivity());
        NavigationUtils.slideStartLiveTemplateActivity(activity, intent);
        assertSame(intent, shadow.getNextStartedActivity());
        NavigationUtils.fadeStartActivity(activity, intent);
        assertSame(intent, shadow.getNextStartedActivity());
        NavigationUtils.slideStartActivityForResult(activity, intent, 7);
        // The request code 7 is passed through to startActivityForResult.
        assertEquals(7, shadow.getNextStartedActivityForResult().requestCode);

        // The application is not an Activity; the test expects a ClassCastException logged at
        // error level under the tag of the application's class name, rather than thrown.
        NavigationUtils.fadeStartActivity(app, intent);
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag(app.getClass().getSimpleName()).get(0);
        assertEquals(Log.ERROR, logged.type);
        assertTrue(logged.throwable instanceof ClassCastException);
    }

    @Test
    public void notificationSwitchFollowsTheSystem() {
        // NotificationsUtils is expected to reach the NotificationManager through the context held
        // by BasicConfig.
        BasicConfig.getInstance().setAppContext(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow's switch stands for the user's system notification setting, and the result
        // must follow it both ways.
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(NotificationsUtils.isNotificationEnable());
        shadowOf(manager).setNotificationsEnabled(true);
        assertTrue(NotificationsUtils.isNotificationEnable());
    }

    @Test
    public void receiverIsSharedWithItsIdCounters() {
        BaseReceiver receiver = BaseReceiver.getInstance();
        // Repeated calls give the same instance.
        assertSame(receiver, BaseReceiver.getInstance());
        // The test expects the live id counter to start at 2000 and the IM id counter at 1000.
        assertEquals(2000, receiver.liveId.get());
        assertEquals(1000, receiver.imId.get());
    }
}
