/*
 * Gives this package one drawable identifier, with the same value as the shopping v1 field of that
 * name.
 */
package com.dorridex.sdek.feature.order.cdek;

public final class R$drawable {
  public static final int ic_box_midjourney_8 = 2131231238;
}
