/*
 * Stand-in for the flavour framework Spdt, which no registry serves: marks a class that is found
 * by name, so that it is kept.
 */
package com.unionyy.mobile.spdt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SpdtKeep {
}
