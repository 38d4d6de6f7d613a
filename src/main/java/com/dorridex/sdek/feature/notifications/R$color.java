/*
 * Maps the color name red to an integer resource identifier, the same value 2131100527 as in the
 * shopping package.
 */
package com.dorridex.sdek.feature.notifications;

public final class R$color {
  public static final int red = 2131100527;
}
