package com.yy.mobile.replugin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The implementations that the host registers, one a type.
 */
public class ApiBridge {

    /**
     * Synchronized, so registering and looking up can happen on different threads. Registering a
     * type again replaces the earlier implementation.
     */
    private static final Map<Class<?>, Object> APIS = Collections.synchronizedMap(new HashMap<>());

    public static <T> void registerApi(Class<T> type, T api) {
        APIS.put(type, api);
    }

    /**
     * The implementation registered for type, null when none.
     */
    public static <T> T getApi(Class<T> type) {
        return type.cast(APIS.get(type));
    }
}
