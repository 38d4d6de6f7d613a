/*
 * Builds ShoppingCartImpl objects for Dagger. The factory keeps seven javax.inject.Provider
 * handles. Each get() pulls one object from every provider and hands them to newInstance, which
 * calls the ShoppingCartImpl constructor, so every call yields a new cart object. The static
 * create and newInstance methods let wiring code build the factory, or the cart itself, without
 * going through get().
 */
package com.dorridex.sdek.feature.shopping.cart.impl.domain;

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper;
import com.dorridex.sdek.core.app.properties.AppProperties;
import com.dorridex.sdek.core.app.resources.ResourcesProvider;
import com.dorridex.sdek.core.auth.AuthManager;
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics;
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.ViewDataFactory;
import com.dorridex.sdek.feature.shopping.cart.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is a Provider, so it can be handed to anything that asks for
 * a Provider<ShoppingCartImpl>. It holds no cart itself and caches nothing between calls.
 */
public final class ShoppingCartImpl_Factory implements Factory<ShoppingCartImpl> {
  private final Provider<AppProperties> appPropertiesProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorsHelper> errorsHelperProvider;

  /**
   * Supplies the value passed to the repository parameter of newInstance. The field is spelled
   * repostoryProvider here, in the constructor and in create.
   */
  private final Provider<ShoppingCartRepository> repostoryProvider;

  private final Provider<ViewDataFactory> viewDataFactoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ShoppingAnalytics> analyticsProvider;

  public ShoppingCartImpl_Factory(Provider<AppProperties> appPropertiesProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ErrorsHelper> errorsHelperProvider,
      Provider<ShoppingCartRepository> repostoryProvider,
      Provider<ViewDataFactory> viewDataFactoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<ShoppingAnalytics> analyticsProvider) {
    // Providers are stored without null checks, so a null one fails with a NullPointerException
    // only when get() later calls it.
    this.appPropertiesProvider = appPropertiesProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorsHelperProvider = errorsHelperProvider;
    this.repostoryProvider = repostoryProvider;
    this.viewDataFactoryProvider = viewDataFactoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ShoppingCartImpl get() {
    // Providers are queried in constructor order on every call. Whether two carts share a
    // repository or helper depends only on whether that provider returns the same object each
    // time.
    return newInstance(appPropertiesProvider.get(), resourcesProvider.get(),
        errorsHelperProvider.get(), repostoryProvider.get(), viewDataFactoryProvider.get(), authManagerProvider.get(), analyticsProvider.get());
  }

  public static ShoppingCartImpl_Factory create(Provider<AppProperties> appPropertiesProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ErrorsHelper> errorsHelperProvider,
      Provider<ShoppingCartRepository> repostoryProvider,
      Provider<ViewDataFactory> viewDataFactoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<ShoppingAnalytics> analyticsProvider) {
    return new ShoppingCartImpl_Factory(appPropertiesProvider, resourcesProvider, errorsHelperProvider, repostoryProvider, viewDataFactoryProvider, authManagerProvider, analyticsProvider);
  }

  /**
   * Callers that already hold all seven dependencies can use this instead of the providers. The
   * types are all distinct, so swapping two arguments fails to compile rather than passing the
   * wrong object.
   */
  public static ShoppingCartImpl newInstance(AppProperties appProperties,
      ResourcesProvider resources, ErrorsHelper errorsHelper, ShoppingCartRepository repository,
      ViewDataFactory viewDataFactory, AuthManager authManager, ShoppingAnalytics analytics) {
    return new ShoppingCartImpl(appProperties, resources, errorsHelper, repository, viewDataFactory, authManager, analytics);
  }
}
