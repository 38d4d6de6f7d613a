/*
 * Holds one plurals identifier, shopping_goods, whose text form is chosen by the quantity given
 * when it is looked up.
 */
package com.dorridex.sdek.feature.shopping;

public final class R$plurals {
  public static final int shopping_goods = 2131820549;
}
