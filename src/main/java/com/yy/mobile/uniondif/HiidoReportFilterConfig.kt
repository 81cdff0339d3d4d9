package com.yy.mobile.uniondif

/**
 * The filter that the union host hands in: which events also go to the host's reporter. With none
 * handed in, no event passes.
 */
object HiidoReportFilterConfig {

    interface Filter {
        fun isReport(eventId: String?, label: String?): Boolean
    }

    /**
     * The default filter, so mFilter is never null and callers need no null check.
     */
    private val NONE = object : Filter {
        override fun isReport(eventId: String?, label: String?) = false
    }

    /**
     * Volatile, so a filter set on one thread is seen by the threads that report.
     */
    @Volatile
    private var mFilter: Filter = NONE

    @JvmStatic
    fun setFilter(filter: Filter) {
        mFilter = filter
    }

    @JvmStatic
    fun getFilter(): Filter = mFilter
}
