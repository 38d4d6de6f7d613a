/*
 * Supplies a DataSource by pulling a ChatHandler, ChatDatabase, SystemManager, SelvatecApi and
 * SharedPreferences from five providers and handing them to the module's getDataSource. Fetching
 * the database or API here can trigger their creation, so the first get may build the Room
 * database object and the HTTP client. The factory caches nothing itself; the component wraps it
 * so that one DataSource exists per component.
 */
package com.selvatec.chatsdk.data.di;

import android.content.SharedPreferences;

import com.selvatec.chatsdk.data.ChatHandler;
import com.selvatec.chatsdk.data.DataSource;
import com.selvatec.chatsdk.data.SystemManager;
import com.selvatec.chatsdk.data.api.SelvatecApi;
import com.selvatec.chatsdk.data.db.ChatDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_GetDataSourceFactory implements Factory<DataSource> {
  private final DataSourceModule module;

  private final Provider<ChatHandler> chatHandlerProvider;

  private final Provider<ChatDatabase> chatDatabaseProvider;

  private final Provider<SystemManager> systemManagerProvider;

  private final Provider<SelvatecApi> selvatecApiProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public DataSourceModule_GetDataSourceFactory(DataSourceModule module,
      Provider<ChatHandler> chatHandlerProvider, Provider<ChatDatabase> chatDatabaseProvider,
      Provider<SystemManager> systemManagerProvider, Provider<SelvatecApi> selvatecApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.module = module;
    this.chatHandlerProvider = chatHandlerProvider;
    this.chatDatabaseProvider = chatDatabaseProvider;
    this.systemManagerProvider = systemManagerProvider;
    this.selvatecApiProvider = selvatecApiProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public DataSource get() {
    // Providers are resolved in the module method's parameter order, which is not the order the
    // DataSource constructor takes them. Keep the two lists aligned by type when adding a
    // dependency.
    return getDataSource(module, chatHandlerProvider.get(), chatDatabaseProvider.get(), systemManagerProvider.get(), selvatecApiProvider.get(), sharedPrefsProvider.get());
  }

  public static DataSourceModule_GetDataSourceFactory create(DataSourceModule module,
      Provider<ChatHandler> chatHandlerProvider, Provider<ChatDatabase> chatDatabaseProvider,
      Provider<SystemManager> systemManagerProvider, Provider<SelvatecApi> selvatecApiProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new DataSourceModule_GetDataSourceFactory(module, chatHandlerProvider, chatDatabaseProvider, systemManagerProvider, selvatecApiProvider, sharedPrefsProvider);
  }

  // This method is static so the value can be built from plain arguments without a factory
  // instance. A null return from the module throws a NullPointerException.
  public static DataSource getDataSource(DataSourceModule instance, ChatHandler chatHandler,
      ChatDatabase chatDatabase, SystemManager systemManager, SelvatecApi selvatecApi,
      SharedPreferences sharedPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.getDataSource(chatHandler, chatDatabase, systemManager, selvatecApi, sharedPrefs));
  }
}
