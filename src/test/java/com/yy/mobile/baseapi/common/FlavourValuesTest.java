/*
 * Checks which RevenueInfo Spdt picks for each value of the flavour system property, and the log
 * directory name used when no LogPathGetter is given.
 */
package com.yy.mobile.baseapi.common;

import com.unionyy.mobile.spdt.Spdt;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

public class FlavourValuesTest {

    /**
     * Clears the flavour so no later test inherits it.
     */
    @After
    public void tearDown() {
        System.clearProperty(Spdt.FLAVOR_PROPERTY);
    }

    @Test
    public void revenueInfoFollowsTheCurrentFlavour() {
        assertRevenueInfo("LAOTIE", LaotieRevenueInfo.class, "14", 35, 0);
        assertRevenueInfo("MEIPAI", MPRevenueInfo.class, "16", 37, 36);
        assertRevenueInfo("XIAOMI", MIRevenueInfo.class, "13", 31, 0);

        // With no flavour set, no RevenueInfo is found.
        System.clearProperty(Spdt.FLAVOR_PROPERTY);
        assertNull(Spdt.ofOrNull(RevenueInfo.class));
    }

    @Test
    public void logDirectoryNameFallsBackWithoutLogPathGetter() {
        assertEquals("unionyy", Constants.Host.GARVATO_DIR_NAME);
    }

    /**
     * Checks the exact implementing class as well as its three values.
     */
    private static void assertRevenueInfo(String flavour, Class<?> type, String srcType, int moneyType, int toYY) {
        System.setProperty(Spdt.FLAVOR_PROPERTY, flavour);
        RevenueInfo info = Spdt.ofOrNull(RevenueInfo.class);
        assertEquals(type, info.getClass());
        assertEquals(srcType, info.getSrcType());
        assertEquals(moneyType, info.getMoneyType());
        assertEquals(toYY, info.getMoneyTypeToYY());
    }
}
