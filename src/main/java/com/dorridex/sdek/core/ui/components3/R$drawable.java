/*
 * Holds four image resource ids as public int constants, and the static initializer gives each a
 * fixed value when the class loads.
 */
package com.dorridex.sdek.core.ui.components3;

public final class R$drawable {
  public static final int ic_tabler_arrow_left;

  public static final int ic_tabler_arrow_right;

  public static final int ic_tabler_cash;

  public static final int ic_tabler_chevron_right;

  static {
    ic_tabler_arrow_left = 2131231447;
    ic_tabler_arrow_right = 2131231448;
    ic_tabler_cash = 2131231456;
    ic_tabler_chevron_right = 2131231462;
  }
}
