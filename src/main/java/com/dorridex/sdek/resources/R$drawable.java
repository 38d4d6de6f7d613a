/*
 * Holds the integer identifier of one drawable resource used here.
 */
package com.dorridex.sdek.resources;

public final class R$drawable {
  public static final int ic_tabler_x = 2131231527;
}
