/*
 * Holds nine font resource ids as public int constants, assigned fixed values when the class
 * loads. The names and values are identical to those in the apptheme package's R$font, so either
 * class gives the same id for a given font name.
 */
package com.dorridex.sdek.core.ui.theme.apptheme3;

public final class R$font {
  public static final int roboto_bold;

  public static final int roboto_light;

  public static final int roboto_medium;

  public static final int roboto_mono_bold;

  public static final int roboto_mono_light;

  public static final int roboto_mono_medium;

  public static final int roboto_mono_regular;

  public static final int roboto_mono_semibold;

  public static final int roboto_regular;

  static {
    roboto_bold = 2131296257;
    roboto_light = 2131296258;
    roboto_medium = 2131296259;
    roboto_mono_bold = 2131296261;
    roboto_mono_light = 2131296262;
    roboto_mono_medium = 2131296263;
    roboto_mono_regular = 2131296264;
    roboto_mono_semibold = 2131296265;
    roboto_regular = 2131296266;
  }
}
