package com.yy.mobile.util.activity

import android.app.Application

/**
 * Java reaches this as YYActivityManager.INSTANCE.getApplication() and setApplication().
 */
object YYActivityManager {
    /**
     * The Application that the app hands in as it starts; null before.
     */
    var application: Application? = null
}
