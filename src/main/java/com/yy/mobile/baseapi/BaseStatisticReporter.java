package com.yy.mobile.baseapi;

import java.util.Map;

/**
 * The union host's statistics, registered with ApiBridge.
 */
public interface BaseStatisticReporter {
    /**
     * Found through ApiBridge.getApi, which gives null when the host registered none.
     */
    void record(long uid, String eventId, String label, Map<String, String> properties);
}
