/*
 * Supplies the fixed revenue values for the MEIPAI flavor, the only shown implementation with a
 * nonzero money type toward YY.
 */
package com.yy.mobile.baseapi.common

import com.unionyy.mobile.spdt.annotation.MEIPAI
import com.unionyy.mobile.spdt.annotation.SpdtActual

@SpdtActual(MEIPAI::class)
class MPRevenueInfo : RevenueInfo {
    override fun getSrcType(): String {
        return "16"
    }

    override fun getMoneyType(): Int {
        return 37
    }

    override fun getMoneyTypeToYY(): Int {
        return 36
    }
}
