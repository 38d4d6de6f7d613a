/*
 * Holds the id of one raw resource as an int constant, assigned when the class loads.
 */
package com.dorridex.sdek.core.ui.components3;

public final class R$raw {
  public static final int lottie_circle;

  static {
    lottie_circle = 2131886104;
  }
}
