/*
 * Holds the integer resource ID through which banner code refers to one drawable.
 */
package com.dorridex.sdek.feature.banners;

public final class R$drawable {
    public static final int ic_tabler_photo = 2131231497;
}
