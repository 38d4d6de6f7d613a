/*
 * Supplies the ChatDatabase by calling the module's getChatDatabase, which builds a new Room
 * database object on every call. The component wraps this factory in a caching provider so the app
 * holds one database, and a null result throws a NullPointerException.
 */
package com.selvatec.chatsdk.data.di;

import com.selvatec.chatsdk.data.db.ChatDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_GetChatDatabaseFactory implements Factory<ChatDatabase> {
  private final DataSourceModule module;

  public DataSourceModule_GetChatDatabaseFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public ChatDatabase get() {
    return getChatDatabase(module);
  }

  public static DataSourceModule_GetChatDatabaseFactory create(DataSourceModule module) {
    return new DataSourceModule_GetChatDatabaseFactory(module);
  }

  public static ChatDatabase getChatDatabase(DataSourceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getChatDatabase());
  }
}
