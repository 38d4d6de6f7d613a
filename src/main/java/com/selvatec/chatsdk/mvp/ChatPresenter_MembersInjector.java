/*
 * Sets the presenter's data source and config fields directly, with each static method assigning
 * one field on the given instance.
 */
package com.selvatec.chatsdk.mvp;

import com.selvatec.chatsdk.data.DataSource;
import com.selvatec.chatsdk.data.model.config.Config;

public final class ChatPresenter_MembersInjector {

  public static void injectDataSource(ChatPresenter instance, DataSource dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectConfig(ChatPresenter instance, Config config) {
    instance.config = config;
  }
}
