/*
 * Stand-in for the flavour framework Spdt, which no registry serves: the current flavour is the
 * system property spdt.flavor, and an expected type's actual comes from its $$SpdtFactory class.
 */
package com.unionyy.mobile.spdt;

import com.unionyy.mobile.spdt.annotation.LAOTIE;
import com.unionyy.mobile.spdt.annotation.MEIPAI;
import com.unionyy.mobile.spdt.annotation.XIAOMI;

public class Spdt {

    /**
     * Names the current flavour: LAOTIE, MEIPAI or XIAOMI.
     */
    public static final String FLAVOR_PROPERTY = "spdt.flavor";

    /**
     * An instance of the current flavour's class; with no flavour chosen, an object of none.
     */
    public static Object currentFlavor() {
        switch (String.valueOf(System.getProperty(FLAVOR_PROPERTY))) {
            case "LAOTIE":
                return new LAOTIE();
            case "MEIPAI":
                return new MEIPAI();
            case "XIAOMI":
                return new XIAOMI();
            default:
                return new Object();
        }
    }

    /**
     * The current flavour's actual of the expected type, made by the class named
     * expected type + "$$SpdtFactory"; null when there is no such factory or it gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T ofOrNull(Class<T> expected) {
        try {
            Class<?> factory = Class.forName(expected.getName() + "$$SpdtFactory", true, expected.getClassLoader());
            return ((SpdtExpectToActualFactory<T>) factory.getDeclaredConstructor().newInstance()).create();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
