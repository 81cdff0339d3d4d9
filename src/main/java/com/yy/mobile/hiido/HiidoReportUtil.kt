/*
 * Logs a counted event, reports it to HiidoSDK with its properties, then also forwards it to
 * UnionReportUtil when HiidoReportFilterConfig accepts the event id and label.
 */
package com.yy.mobile.hiido

import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.uniondif.HiidoReportFilterConfig
import com.yy.mobile.util.log.MLog

// 通过HiidoSDK上报事件, 命中过滤配置时同时通过union上报
object HiidoReportUtil {
    @JvmStatic
    fun sendEventStatistic(uid: Long, eventId: String?, label: String?, properties: Map<String, String>?) {
        MLog.info("HiidoStatisticNewCoreImpl", getStatisticLog(uid, eventId, label, properties))
        val instance = HiidoSDK.instance()
        val property = Property()
        // A null map leaves the Property empty; each entry is put as a string under its own key.
        properties?.forEach {
            property.putString(it.key, it.value)
        }

        instance.reportTimesEvent(uid, eventId, label, property)

        // 以下是通过union打点
        if (HiidoReportFilterConfig.getFilter().isReport(eventId, label)) {
            UnionReportUtil.onReport(uid, eventId, label, properties)
        }
    }

    @JvmStatic
    fun sendEventStatistic(uid: Long, eventId: String?, label: String?) {
        // Passing null gives an empty Property for Hiido and null properties on the union path.
        sendEventStatistic(uid, eventId, label, null)
    }

    private fun getStatisticLog(uid: Long, eventId: String?, label: String?, properties: Map<String, String>?): String {
        return "uid = $uid >> eventId = $eventId >> label = $label >> properties = $properties"
    }
}
