/*
 * Holds the red color identifier, the same value 2131100527 as in the notifications package.
 */
package com.dorridex.sdek.feature.shopping;

public final class R$color {
  public static final int red = 2131100527;
}
