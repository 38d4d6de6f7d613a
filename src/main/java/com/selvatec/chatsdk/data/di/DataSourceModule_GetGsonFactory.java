/*
 * Supplies Gson through the module's getGson, which makes a new default Gson on every call. The
 * component wraps this factory so ChatHandler and other users share one instance, and a null
 * result throws a NullPointerException.
 */
package com.selvatec.chatsdk.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_GetGsonFactory implements Factory<Gson> {
  private final DataSourceModule module;

  public DataSourceModule_GetGsonFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return getGson(module);
  }

  public static DataSourceModule_GetGsonFactory create(DataSourceModule module) {
    return new DataSourceModule_GetGsonFactory(module);
  }

  public static Gson getGson(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getGson());
  }
}
