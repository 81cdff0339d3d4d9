/*
 * Supplies the fixed revenue values for the LAOTIE flavor; the Spdt factory returns this object
 * when that flavor is current.
 */
package com.yy.mobile.baseapi.common

import com.unionyy.mobile.spdt.annotation.LAOTIE
import com.unionyy.mobile.spdt.annotation.SpdtActual

@SpdtActual(LAOTIE::class)
class LaotieRevenueInfo : RevenueInfo {
    override fun getSrcType(): String {
        return "14"
    }

    override fun getMoneyType(): Int {
        return 35
    }

    override fun getMoneyTypeToYY(): Int {
        return 0
    }
}
