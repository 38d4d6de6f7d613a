/*
 * Maps order screen string names for cancel, delete, number copy and delete confirmation texts to
 * resource identifiers.
 */
package com.dorridex.sdek.feature.order.cdek;

public final class R$string {
  /**
   * action_cancel has the same value, 2131951665, in the tracking and shopping classes, so all
   * three name one string.
   */
  public static final int action_cancel = 2131951665;

  public static final int action_delete = 2131951673;

  public static final int order_details_number_copy_success = 2131952553;

  public static final int track_order_find_order_number_new = 2131953088;

  public static final int track_order_number = 2131953094;

  public static final int tracking_confirm_order_delete = 2131953108;
}
