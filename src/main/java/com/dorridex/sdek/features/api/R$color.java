/*
 * Holds one int resource identifier, a compile-time constant inlined into code that reads it.
 */
package com.dorridex.sdek.features.api;

public final class R$color {
  public static final int material_green_600 = 2131100360;
}
