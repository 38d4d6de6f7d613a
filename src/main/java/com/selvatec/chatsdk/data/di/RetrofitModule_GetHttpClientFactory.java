package com.selvatec.chatsdk.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for {@link OkHttpClient} instance.
 */
public final class RetrofitModule_GetHttpClientFactory implements Factory<OkHttpClient> {

  /**
   * Retrofit module.
   */
  private final RetrofitModule module;

  /**
   * @param module Retrofit module.
   */
  public RetrofitModule_GetHttpClientFactory(RetrofitModule module) {
    // Keeps the module so that every get() asks it again; nothing here caches the client.
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getHttpClient(module);
  }

  /**
   * Create a {@link RetrofitModule_GetHttpClientFactory} to create the module dependencies.
   *
   * @param module Retrofit module.
   * @return {@link dagger.internal.Factory} for module dependencies.
   */
  public static RetrofitModule_GetHttpClientFactory create(RetrofitModule module) {
    return new RetrofitModule_GetHttpClientFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, so a null client fails here rather
   * than in Retrofit.
   */
  public static OkHttpClient getHttpClient(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getHttpClient());
  }
}
