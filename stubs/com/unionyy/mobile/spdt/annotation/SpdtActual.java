/*
 * Stand-in for the flavour framework Spdt, which no registry serves: marks a class as the actual
 * of its flavour.
 */
package com.unionyy.mobile.spdt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SpdtActual {
    Class<?> value();
}
