/*
 * Passes get() through to the module's getPreferences and throws a NullPointerException if it
 * returns null. The component wraps this factory in a caching provider, so ChatHandler and
 * DataSource receive the same SharedPreferences reference. The static getPreferences serves
 * callers that hold only a module.
 */
package com.selvatec.chatsdk.data.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Opens the private "selvatecChatPreferences" file. Android returns the same SharedPreferences
 * object for the same name within a process.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_GetPreferencesFactory implements Factory<SharedPreferences> {
  private final DataSourceModule module;

  public DataSourceModule_GetPreferencesFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return getPreferences(module);
  }

  public static DataSourceModule_GetPreferencesFactory create(DataSourceModule module) {
    return new DataSourceModule_GetPreferencesFactory(module);
  }

  public static SharedPreferences getPreferences(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPreferences());
  }
}
