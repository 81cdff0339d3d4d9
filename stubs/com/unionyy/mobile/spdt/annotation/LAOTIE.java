/*
 * Stand-in for the flavour framework Spdt, which no registry serves: the flavour LAOTIE.
 */
package com.unionyy.mobile.spdt.annotation;

public class LAOTIE {
}
