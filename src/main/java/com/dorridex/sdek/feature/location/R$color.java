/*
 * Holds the integer resource ID through which location code refers to one color.
 */
package com.dorridex.sdek.feature.location;

public final class R$color {
    public static final int red = 2131100527;
}
