/*
 * Maps tracking screen string names to integer resource identifiers. These include the action
 * labels, the auth and not-auth messages, the filters and the unitrack_viewstate texts for the
 * loading, not found and over-limit states.
 */
package com.dorridex.sdek.feature.order.tracking;

public final class R$string {
  /**
   * Several action fields have the same values as fields in other feature packages, for example
   * action_cancel at 2131951665 and action_refresh at 2131951681, so each name points to one
   * shared string.
   */
  public static final int action_cancel = 2131951665;

  public static final int action_close = 2131951668;

  public static final int action_enter = 2131951675;

  public static final int action_login_app_message = 2131951677;

  public static final int action_refresh = 2131951681;

  public static final int action_response = 2131951684;

  public static final int track_order_empty_invoice = 2131953086;

  public static final int track_orders_auth_message_text = 2131953104;

  public static final int track_orders_auth_message_title = 2131953105;

  public static final int track_orders_not_auth_message_text = 2131953106;

  public static final int track_orders_not_auth_message_title = 2131953107;

  public static final int tracking_filter_cdek = 2131953109;

  public static final int tracking_filter_shopping = 2131953110;

  public static final int tracking_planned_delivery_date = 2131953111;

  public static final int unitrack_enter_last_phone_digits = 2131953113;

  /**
   * unitrack_enter_last_phone_digits and the unitrack_viewstate fields run from 2131953113 to
   * 2131953120 with no gaps. Only the notfound state has both auth and noauth message variants,
   * and only its auth variant has a title field.
   */
  public static final int unitrack_viewstate_loading_message = 2131953114;

  public static final int unitrack_viewstate_loading_title = 2131953115;

  public static final int unitrack_viewstate_notfound_auth_message = 2131953116;

  public static final int unitrack_viewstate_notfound_auth_title = 2131953117;

  public static final int unitrack_viewstate_notfound_noauth_message = 2131953118;

  public static final int unitrack_viewstate_overlimit_message = 2131953119;

  public static final int unitrack_viewstate_overlimit_title = 2131953120;

  /**
   * unknownResponse sorts after the unitrack names because k follows i, and its value 2131953122
   * is also the largest in this class.
   */
  public static final int unknownResponse = 2131953122;
}
