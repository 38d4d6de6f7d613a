/*
 * Holds the id of one layout as an int constant, assigned when the class loads.
 */
package com.dorridex.sdek.core.ui.components3;

public final class R$layout {
  public static final int phone_validation_view_new;

  static {
    phone_validation_view_new = 2131558696;
  }
}
