/*
 * Maps notification and settings screen string names, such as reload, load error, updating and no
 * data texts, to integer resource identifiers. Each field is a static final int with a literal
 * initializer, so callers embed the number when compiled.
 */
package com.dorridex.sdek.feature.notifications;

public final class R$string {
  public static final int action_reload = 2131951683;

  public static final int data_load_error = 2131951890;

  public static final int data_updating = 2131951893;

  public static final int default_notification_channel_id = 2131951901;

  public static final int default_notification_channel_name = 2131951902;

  public static final int no_data = 2131952399;

  public static final int notification_settings_toolbar = 2131952405;
}
