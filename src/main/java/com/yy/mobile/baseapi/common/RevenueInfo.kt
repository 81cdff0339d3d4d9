package com.yy.mobile.baseapi.common

/**
 * The flavour's revenue codes; Spdt.ofOrNull(RevenueInfo::class.java) gives the current flavour's.
 */
interface RevenueInfo {
    /**
     * For example, MEIPAI gives "16", LAOTIE gives "14" and XIAOMI gives "13".
     */
    fun getSrcType(): String

    fun getMoneyType(): Int

    fun getMoneyTypeToYY(): Int
}
