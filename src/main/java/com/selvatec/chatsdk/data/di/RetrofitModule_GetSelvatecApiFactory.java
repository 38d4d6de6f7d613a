/*
 * Resolves the Retrofit instance from its provider and passes it to the module, which calls
 * Retrofit.create to get a SelvatecApi implementation. The static getSelvatecApi does this without
 * a factory instance and throws a NullPointerException if the module returns null.
 */
package com.selvatec.chatsdk.data.di;

import com.selvatec.chatsdk.data.api.SelvatecApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the SelvatecApi implementation from Retrofit. The component holds both once, so all
 * callers share one API object and one HTTP client.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_GetSelvatecApiFactory implements Factory<SelvatecApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetSelvatecApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelvatecApi get() {
    // This factory caches nothing itself, so repeated get calls outside a caching wrapper each
    // produce a new proxy from Retrofit.create.
    return getSelvatecApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetSelvatecApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetSelvatecApiFactory(module, retrofitProvider);
  }

  public static SelvatecApi getSelvatecApi(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getSelvatecApi(retrofit));
  }
}
