/*
 * Holds the string identifiers for the two order type names, online store and personal.
 */
package com.dorridex.sdek.feature.order.common;

public final class R$string {
  public static final int order_type_online_store = 2131952594;

  public static final int order_type_personal = 2131952595;
}
