/*
 * Builds and holds the chat SDK's object graph from three modules and sets fields on the
 * presenter, adapter and application delegate. The Builder must receive every module before build,
 * which then runs initialize to wire one provider per type. Each provider is wrapped by
 * DoubleCheck, so an object is created on its first get and that same instance is returned for the
 * life of this component. Preferences, Gson, the database, the system manager and the HTTP stack
 * flow into DataSource, while Config feeds ColorConfig.
 */
package com.selvatec.chatsdk.data.di;

import android.content.SharedPreferences;

import com.selvatec.chatsdk.data.ChatHandler;
import com.selvatec.chatsdk.data.DataSource;
import com.selvatec.chatsdk.data.NativeChatApplicationDelegate;
import com.selvatec.chatsdk.data.NativeChatApplicationDelegate_MembersInjector;
import com.selvatec.chatsdk.data.SystemManager;
import com.selvatec.chatsdk.data.api.SelvatecApi;
import com.selvatec.chatsdk.data.db.ChatDatabase;
import com.selvatec.chatsdk.data.model.config.ColorConfig;
import com.selvatec.chatsdk.data.model.config.Config;
import com.selvatec.chatsdk.mvp.ChatPresenter;
import com.selvatec.chatsdk.mvp.ChatPresenter_MembersInjector;
import com.selvatec.chatsdk.mvp.adapter.ChatAdapter;
import com.selvatec.chatsdk.mvp.adapter.ChatAdapter_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private Provider<SharedPreferences> getPreferencesProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<ChatHandler> getChatManagerProvider;

  private Provider<ChatDatabase> getChatDatabaseProvider;

  private Provider<SystemManager> getSystemManagerProvider;

  private Provider<OkHttpClient> getHttpClientProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<SelvatecApi> getSelvatecApiProvider;

  private Provider<DataSource> getDataSourceProvider;

  private Provider<Config> getConfigProvider;

  private Provider<ColorConfig> getColorConfigProvider;

  private DaggerAppComponent(DataSourceModule dataSourceModuleParam,
      ConfigModule configModuleParam, RetrofitModule retrofitModuleParam) {

    initialize(dataSourceModuleParam, configModuleParam, retrofitModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Providers are created in dependency order because each factory captures the provider fields it
  // needs when it is created. Moving a line above the one that assigns its input would hand it
  // null.
  @SuppressWarnings("unchecked")
  private void initialize(final DataSourceModule dataSourceModuleParam,
      final ConfigModule configModuleParam, final RetrofitModule retrofitModuleParam) {
    this.getPreferencesProvider = DoubleCheck.provider(DataSourceModule_GetPreferencesFactory.create(dataSourceModuleParam));
    this.getGsonProvider = DoubleCheck.provider(DataSourceModule_GetGsonFactory.create(dataSourceModuleParam));
    // ChatHandler is built from the same cached SharedPreferences and Gson as every other user of
    // those providers.
    this.getChatManagerProvider = DoubleCheck.provider(DataSourceModule_GetChatManagerFactory.create(dataSourceModuleParam, getPreferencesProvider, getGsonProvider));
    this.getChatDatabaseProvider = DoubleCheck.provider(DataSourceModule_GetChatDatabaseFactory.create(dataSourceModuleParam));
    this.getSystemManagerProvider = DoubleCheck.provider(DataSourceModule_GetSystemManagerFactory.create(dataSourceModuleParam));
    this.getHttpClientProvider = DoubleCheck.provider(RetrofitModule_GetHttpClientFactory.create(retrofitModuleParam));
    // Retrofit, and then the API, both reuse the single OkHttpClient, so the timeouts set in
    // RetrofitModule apply to all calls.
    this.getRetrofitProvider = DoubleCheck.provider(RetrofitModule_GetRetrofitFactory.create(retrofitModuleParam, getHttpClientProvider));
    this.getSelvatecApiProvider = DoubleCheck.provider(RetrofitModule_GetSelvatecApiFactory.create(retrofitModuleParam, getRetrofitProvider));
    // DataSource receives the same ChatHandler, database, SystemManager, API and preferences
    // instances that any other injection gets from these providers.
    this.getDataSourceProvider = DoubleCheck.provider(DataSourceModule_GetDataSourceFactory.create(dataSourceModuleParam, getChatManagerProvider, getChatDatabaseProvider, getSystemManagerProvider, getSelvatecApiProvider, getPreferencesProvider));
    this.getConfigProvider = DoubleCheck.provider(ConfigModule_GetConfigFactory.create(configModuleParam));
    // ColorConfig is derived from the cached Config, so the adapter's colors come from the same
    // Config the presenter receives.
    this.getColorConfigProvider = DoubleCheck.provider(ConfigModule_GetColorConfigFactory.create(configModuleParam, getConfigProvider));
  }

  @Override
  public void inject(ChatPresenter chatPresenter) {
    injectChatPresenter(chatPresenter);
  }

  @Override
  public void inject(NativeChatApplicationDelegate appDelegate) {
    injectNativeChatApplicationDelegate(appDelegate);
  }

  @Override
  public void inject(ChatAdapter adapter) {
    injectChatAdapter(adapter);
  }

  // Each get call here returns the cached instance and creates it on first use. For the presenter,
  // that first call may build the whole DataSource chain, including the database object and the
  // HTTP client.
  private ChatPresenter injectChatPresenter(ChatPresenter instance) {
    ChatPresenter_MembersInjector.injectDataSource(instance, getDataSourceProvider.get());
    ChatPresenter_MembersInjector.injectConfig(instance, getConfigProvider.get());
    return instance;
  }

  private NativeChatApplicationDelegate injectNativeChatApplicationDelegate(
      NativeChatApplicationDelegate instance) {
    // The delegate and DataSource share one ChatHandler and one SystemManager, so state held in
    // those objects is seen by both.
    NativeChatApplicationDelegate_MembersInjector.injectChatHandler(instance, getChatManagerProvider.get());
    NativeChatApplicationDelegate_MembersInjector.injectSystemManager(instance, getSystemManagerProvider.get());
    NativeChatApplicationDelegate_MembersInjector.injectDataSource(instance, getDataSourceProvider.get());
    return instance;
  }

  private ChatAdapter injectChatAdapter(ChatAdapter instance) {
    ChatAdapter_MembersInjector.injectColorConfig(instance, getColorConfigProvider.get());
    return instance;
  }

  public static final class Builder {
    private DataSourceModule dataSourceModule;

    private ConfigModule configModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Throws an IllegalStateException naming the module class if any of the three was never set,
     * so a component is only built with all modules present.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(dataSourceModule, DataSourceModule.class);
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      Preconditions.checkBuilderRequirement(retrofitModule, RetrofitModule.class);
      return new DaggerAppComponent(dataSourceModule, configModule, retrofitModule);
    }
  }
}
