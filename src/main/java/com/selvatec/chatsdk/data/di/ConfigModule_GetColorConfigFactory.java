/*
 * Supplies a ColorConfig by taking a Config from configProvider and passing it to the module's
 * getColorConfig. The static getColorConfig lets callers build the value without a factory
 * instance. A null result from the module throws a NullPointerException instead of being handed
 * on.
 */
package com.selvatec.chatsdk.data.di;

import com.selvatec.chatsdk.data.model.config.ColorConfig;
import com.selvatec.chatsdk.data.model.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigModule_GetColorConfigFactory implements Factory<ColorConfig> {
  private final ConfigModule module;

  private final Provider<Config> configProvider;

  public ConfigModule_GetColorConfigFactory(ConfigModule module, Provider<Config> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ColorConfig get() {
    // A Config lookup happens on every call; the component passes in a caching provider here, so
    // the same Config is reused.
    return getColorConfig(module, configProvider.get());
  }

  public static ConfigModule_GetColorConfigFactory create(ConfigModule module,
      Provider<Config> configProvider) {
    return new ConfigModule_GetColorConfigFactory(module, configProvider);
  }

  public static ColorConfig getColorConfig(ConfigModule instance, Config config) {
    return Preconditions.checkNotNullFromProvides(instance.getColorConfig(config));
  }
}
