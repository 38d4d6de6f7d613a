/*
 * Holds integer identifiers for colour resources, referenced as constants wherever code in this
 * package needs these colours.
 */
package com.dorridex.sdek.features.chat;

public final class R$color {
  public static final int black = 2131099685;

  public static final int chat_input_message = 2131099724;

  public static final int chat_output_message = 2131099725;

  public static final int colorPrimary = 2131099730;

  public static final int cool_grey = 2131099743;

  public static final int kelley_green_background = 2131099844;

  public static final int kelley_green_pressed = 2131099845;

  public static final int white_df = 2131100590;
}
