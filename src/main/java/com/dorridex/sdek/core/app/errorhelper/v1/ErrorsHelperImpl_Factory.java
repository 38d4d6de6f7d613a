/*
 * Supplies ErrorsHelperImpl instances to Dagger. Each get call resolves a ResourcesProvider and an
 * AppProperties from the two providers and hands them to the constructor through newInstance.
 * create wraps the providers, and newInstance builds directly from resolved values.
 */
package com.dorridex.sdek.core.app.errorhelper.v1;

import com.dorridex.sdek.core.app.properties.AppProperties;
import com.dorridex.sdek.core.app.resources.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorsHelperImpl_Factory implements Factory<ErrorsHelperImpl> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AppProperties> appPropertiesProvider;

  public ErrorsHelperImpl_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<AppProperties> appPropertiesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.appPropertiesProvider = appPropertiesProvider;
  }

  @Override
  public ErrorsHelperImpl get() {
    // Providers are read in constructor parameter order, resources first, and a new helper is
    // built on every call.
    return newInstance(resourcesProvider.get(), appPropertiesProvider.get());
  }

  public static ErrorsHelperImpl_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<AppProperties> appPropertiesProvider) {
    return new ErrorsHelperImpl_Factory(resourcesProvider, appPropertiesProvider);
  }

  public static ErrorsHelperImpl newInstance(ResourcesProvider resourcesProvider,
      AppProperties appProperties) {
    return new ErrorsHelperImpl(resourcesProvider, appProperties);
  }
}
