package com.selvatec.chatsdk.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link Retrofit} instance.
 */
public final class RetrofitModule_GetRetrofitFactory implements Factory<Retrofit> {

  /**
   * Retrofit module.
   */
  private final RetrofitModule module;

  /**
   * Provider of the HTTP client.
   */
  private final Provider<OkHttpClient> clientProvider;

  /**
   * @param module Retrofit module.
   * @param clientProvider Provider of the HTTP client.
   */
  public RetrofitModule_GetRetrofitFactory(
      RetrofitModule module, Provider<OkHttpClient> clientProvider) {
    // Stores the provider rather than a client, so the client is fetched on each get().
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the module is called, and a new Retrofit is built every time.
    return getRetrofit(module, clientProvider.get());
  }

  /**
   * Create a {@link RetrofitModule_GetRetrofitFactory} to create the module dependencies.
   *
   * @param module Retrofit module.
   * @param clientProvider Provider of the HTTP client.
   * @return {@link dagger.internal.Factory} for module dependencies.
   */
  public static RetrofitModule_GetRetrofitFactory create(
      RetrofitModule module, Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_GetRetrofitFactory(module, clientProvider);
  }

  /**
   * A null result from the module throws NullPointerException instead of being injected.
   */
  public static Retrofit getRetrofit(RetrofitModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.getRetrofit(client));
  }
}
