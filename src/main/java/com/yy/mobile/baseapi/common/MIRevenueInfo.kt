/*
 * Supplies the fixed revenue values for the XIAOMI flavor; the Spdt factory builds it when the
 * current flavor's class is XIAOMI.
 */
package com.yy.mobile.baseapi.common

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtActual(value = XIAOMI::class)
class MIRevenueInfo : RevenueInfo {
    override fun getSrcType(): String {
        return "13"
    }

    override fun getMoneyType(): Int {
        return 31
    }

    override fun getMoneyTypeToYY(): Int {
        return 0
    }
}
