/*
 * Holds the integer identifier of the chat title string resource.
 */
package com.dorridex.sdek.features.chat;

public final class R$string {
  public static final int chat_title = 2131951806;
}
