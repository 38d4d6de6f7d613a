/*
 * Holds one style identifier, TextBody1, as a compile-time int constant.
 */
package com.dorridex.sdek.feature.shopping;

public final class R$style {
  public static final int TextBody1 = 2132017913;
}
