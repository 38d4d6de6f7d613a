/*
 * Builds CuidGeneratorImpl objects for Dagger: get takes an AuthManager from the stored provider
 * on every call and hands it to newInstance, which can also be called directly by code that
 * already holds an AuthManager.
 */
package com.dorridex.sdek.feature.appsflyer.cuid.impl;

import com.dorridex.sdek.core.auth.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CuidGeneratorImpl_Factory implements Factory<CuidGeneratorImpl> {
  private final Provider<AuthManager> authManagerProvider;

  public CuidGeneratorImpl_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CuidGeneratorImpl get() {
    return newInstance(authManagerProvider.get());
  }

  public static CuidGeneratorImpl_Factory create(Provider<AuthManager> authManagerProvider) {
    return new CuidGeneratorImpl_Factory(authManagerProvider);
  }

  public static CuidGeneratorImpl newInstance(AuthManager authManager) {
    return new CuidGeneratorImpl(authManager);
  }
}
