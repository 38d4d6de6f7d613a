/*
 * Android resource ID constants for two dimensions, referenced by name.
 */
package com.dorridex.sdek.core.common;

public final class R$dimen {
    public static final int dp1 = 2131165347;
    public static final int medium = 2131165898;
    public R$dimen() { }
}
