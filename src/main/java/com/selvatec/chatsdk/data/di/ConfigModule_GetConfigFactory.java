/*
 * Supplies the Config by calling the module's getConfig each time get() runs, with no caching of
 * its own, and a null return throws a NullPointerException. The component reuses one result by
 * wrapping this factory in a caching provider.
 */
package com.selvatec.chatsdk.data.di;

import com.selvatec.chatsdk.data.model.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_GetConfigFactory implements Factory<Config> {
  private final ConfigModule module;

  public ConfigModule_GetConfigFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return getConfig(module);
  }

  public static ConfigModule_GetConfigFactory create(ConfigModule module) {
    return new ConfigModule_GetConfigFactory(module);
  }

  public static Config getConfig(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getConfig());
  }
}
