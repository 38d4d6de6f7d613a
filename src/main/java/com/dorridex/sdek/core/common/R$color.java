/*
 * Android resource ID constant for one color, referenced by name.
 */
package com.dorridex.sdek.core.common;

public final class R$color {
    public static final int white_df = 2131100590;
    public R$color() { }
}
