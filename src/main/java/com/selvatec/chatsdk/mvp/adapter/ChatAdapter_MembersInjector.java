/*
 * Writes a given ColorConfig into a ChatAdapter's colorConfig field from outside the adapter.
 */
package com.selvatec.chatsdk.mvp.adapter;

import com.selvatec.chatsdk.data.model.config.ColorConfig;

public final class ChatAdapter_MembersInjector {
  public static void injectColorConfig(ChatAdapter instance, ColorConfig colorConfig) {
    instance.colorConfig = colorConfig;
  }
}
