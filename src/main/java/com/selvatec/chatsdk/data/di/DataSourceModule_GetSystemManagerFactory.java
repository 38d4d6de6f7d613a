/*
 * Supplies a SystemManager by calling the module's getSystemManager, which constructs a new one
 * from the module's Context on every call. The component caches the first result, so the delegate
 * and DataSource share it, and a null result throws a NullPointerException.
 */
package com.selvatec.chatsdk.data.di;

import com.selvatec.chatsdk.data.SystemManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_GetSystemManagerFactory implements Factory<SystemManager> {
  private final DataSourceModule module;

  public DataSourceModule_GetSystemManagerFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public SystemManager get() {
    return getSystemManager(module);
  }

  public static DataSourceModule_GetSystemManagerFactory create(DataSourceModule module) {
    return new DataSourceModule_GetSystemManagerFactory(module);
  }

  public static SystemManager getSystemManager(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSystemManager());
  }
}
