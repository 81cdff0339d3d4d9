/*
 * Stand-in for the flavour framework Spdt, which no registry serves: the flavour XIAOMI.
 */
package com.unionyy.mobile.spdt.annotation;

public class XIAOMI {
}
