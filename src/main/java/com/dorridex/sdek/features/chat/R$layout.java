/*
 * Holds the integer identifier of a layout resource used here.
 */
package com.dorridex.sdek.features.chat;

public final class R$layout {
  public static final int fragment_container_2 = 2131558514;
}
