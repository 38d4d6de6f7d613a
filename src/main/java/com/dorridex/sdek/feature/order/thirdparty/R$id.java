/*
 * Holds the single view id constant composeView used by this package.
 */
package com.dorridex.sdek.feature.order.thirdparty;

public final class R$id {
  public static final int composeView = 2131362069;
}
