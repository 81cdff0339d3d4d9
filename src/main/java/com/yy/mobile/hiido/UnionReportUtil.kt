/*
 * Hands an event to the BaseStatisticReporter obtained through ApiBridge; when none is available,
 * the event is silently dropped.
 */
package com.yy.mobile.hiido

import com.yy.mobile.baseapi.BaseStatisticReporter
import com.yy.mobile.replugin.ApiBridge

object UnionReportUtil {

    fun onReport(uid: Long, eventId: String?, label: String?, properties: Map<String, String>?) {
        val api = ApiBridge.getApi(BaseStatisticReporter::class.java)
        api?.record(uid, eventId, label, properties)
    }
}
