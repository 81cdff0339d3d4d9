/*
 * Picks the RevenueInfo implementation that matches the current Spdt flavor, so callers get
 * per-channel revenue values without naming concrete classes; each call builds a new instance.
 */
package com.yy.mobile.baseapi.common

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.LAOTIE
import com.unionyy.mobile.spdt.annotation.MEIPAI
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XIAOMI

/**
 * 按照渠道构造RevenueInfo载体.
 */
@SpdtKeep
class `RevenueInfo$$SpdtFactory` : SpdtExpectToActualFactory<RevenueInfo> {

    override fun create(): RevenueInfo? {
        // Matching compares exact classes, so a subclass of LAOTIE, MEIPAI or XIAOMI does not
        // match and falls to null.
        val channelClazz = Spdt.currentFlavor().javaClass
        return when (channelClazz) {
            LAOTIE::class.java -> {
                LaotieRevenueInfo()
            }
            MEIPAI::class.java -> {
                MPRevenueInfo()
            }
            XIAOMI::class.java -> {
                MIRevenueInfo()
            }
            else -> {
                // Any other flavor yields null, so callers must handle a missing RevenueInfo.
                null
            }
        }
    }
}
