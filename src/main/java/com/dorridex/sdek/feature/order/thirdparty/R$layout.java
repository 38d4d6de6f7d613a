/*
 * Holds the single layout identifier compose_view_container for this package.
 */
package com.dorridex.sdek.feature.order.thirdparty;

public final class R$layout {
  public static final int compose_view_container = 2131558461;
}
