package com.yy.mobile.uniondif

import com.unionyy.mobile.spdt.Spdt

/**
 * The flavour's app ids.
 */
interface AppIds {
    /**
     * Reached through AppIdConfig.getAppIds, which may give null, so check it first.
     */
    fun getHiidoAppKey(): String
}

object AppIdConfig {
    /**
     * The current flavour's AppIds through Spdt; null where the flavour gives none.
     */
    @JvmStatic
    fun getAppIds(): AppIds? = Spdt.ofOrNull(AppIds::class.java)
}
