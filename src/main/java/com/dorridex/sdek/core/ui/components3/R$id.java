/*
 * Holds twelve view ids as public int constants, which get fixed values when the class loads.
 * Their names match the ids that PhoneValidationViewNewBindingImpl numbers through R.id when it
 * builds its view slots.
 */
package com.dorridex.sdek.core.ui.components3;

public final class R$id {
  public static final int clear_button;

  public static final int container_flag;

  public static final int container_message;

  public static final int container_phone;

  public static final int containter_main;

  public static final int drop_down_image_view;

  public static final int error_icon;

  public static final int error_message;

  public static final int flag_image_view;

  public static final int phoneEditText;

  public static final int phone_label;

  public static final int vertical_devider;

  static {
    clear_button = 2131362045;
    container_flag = 2131362083;
    container_message = 2131362084;
    container_phone = 2131362085;
    containter_main = 2131362086;
    drop_down_image_view = 2131362192;
    error_icon = 2131362229;
    error_message = 2131362231;
    flag_image_view = 2131362328;
    phoneEditText = 2131362731;
    phone_label = 2131362735;
    vertical_devider = 2131363111;
  }
}
