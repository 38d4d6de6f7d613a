/*
 * Supplies a ChatHandler by resolving SharedPreferences and Gson from their providers and passing
 * both to the module's getChatManager. The factory keeps no instance of its own, so each get
 * builds a new ChatHandler. The static getChatManager does the same without a factory instance and
 * throws a NullPointerException on a null result.
 */
package com.selvatec.chatsdk.data.di;

import android.content.SharedPreferences;

import com.selvatec.chatsdk.data.ChatHandler;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_GetChatManagerFactory implements Factory<ChatHandler> {
  private final DataSourceModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public DataSourceModule_GetChatManagerFactory(DataSourceModule module,
      Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatHandler get() {
    // In the component these are caching providers, so every ChatHandler built here would share
    // one SharedPreferences and one Gson.
    return getChatManager(module, prefsProvider.get(), gsonProvider.get());
  }

  public static DataSourceModule_GetChatManagerFactory create(DataSourceModule module,
      Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    return new DataSourceModule_GetChatManagerFactory(module, prefsProvider, gsonProvider);
  }

  public static ChatHandler getChatManager(DataSourceModule instance, SharedPreferences prefs,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.getChatManager(prefs, gson));
  }
}
