/*
 * Android resource ID constant for the primary color, referenced by name.
 */
package com.dorridex.sdek.core.model;

public final class R$color {
    public static final int colorPrimary = 2131099730;
    public R$color() { }
}
