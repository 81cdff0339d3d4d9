/*
 * Counts the processors that the Java runtime reports as available.
 */
package com.yy.mobile.util.taskexecutor;

public class HardwareUtil {

    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
