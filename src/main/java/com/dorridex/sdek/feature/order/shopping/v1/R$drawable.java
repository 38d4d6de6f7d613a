/*
 * Lists drawable identifiers for this package. Each ic_box_midjourney entry has the same value as
 * the field of that name in another feature package.
 */
package com.dorridex.sdek.feature.order.shopping.v1;

public final class R$drawable {
  public static final int ic_box_midjourney_2 = 2131231232;

  public static final int ic_box_midjourney_6 = 2131231236;

  public static final int ic_box_midjourney_8 = 2131231238;

  public static final int ic_shopping = 2131231423;
}
