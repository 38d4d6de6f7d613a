/*
 * Builds StartScreenUseCase objects for Dagger from six providers, including a
 * BlockControllerFactoriesCatalog, the auth manager and the start screen repository. Each get()
 * reads every provider once and passes the results to newInstance, which calls the
 * StartScreenUseCase constructor. Every call therefore returns a new use case, while its
 * dependencies are whatever the providers return.
 */
package com.dorridex.sdek.feature.shopping.screens.start.screen.domain.usecase;

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper;
import com.dorridex.sdek.core.app.resources.ResourcesProvider;
import com.dorridex.sdek.core.auth.AuthManager;
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics;
import com.dorridex.sdek.feature.shopping.screens.start.datablock.BlockControllerFactoriesCatalog;
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.repository.StartScreenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps six providers and nothing else, so one factory can serve any number of get() calls.
 */
public final class StartScreenUseCase_Factory implements Factory<StartScreenUseCase> {
  private final Provider<BlockControllerFactoriesCatalog> blockFactoriesCatalogProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<StartScreenRepository> repositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorsHelper> errorsHelperProvider;

  private final Provider<ShoppingAnalytics> analyticsProvider;

  public StartScreenUseCase_Factory(
      Provider<BlockControllerFactoriesCatalog> blockFactoriesCatalogProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<StartScreenRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ErrorsHelper> errorsHelperProvider,
      Provider<ShoppingAnalytics> analyticsProvider) {
    // No null checks run here; a null provider fails only when get() dereferences it.
    this.blockFactoriesCatalogProvider = blockFactoriesCatalogProvider;
    this.authManagerProvider = authManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorsHelperProvider = errorsHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartScreenUseCase get() {
    // The catalog goes first and analytics last, matching the constructor. If the constructor
    // gains a parameter, this call, the fields, the constructor and both static methods must
    // change together.
    return newInstance(blockFactoriesCatalogProvider.get(), authManagerProvider.get(), repositoryProvider.get(), resourcesProvider.get(), errorsHelperProvider.get(), analyticsProvider.get());
  }

  public static StartScreenUseCase_Factory create(
      Provider<BlockControllerFactoriesCatalog> blockFactoriesCatalogProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<StartScreenRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ErrorsHelper> errorsHelperProvider,
      Provider<ShoppingAnalytics> analyticsProvider) {
    return new StartScreenUseCase_Factory(blockFactoriesCatalogProvider, authManagerProvider, repositoryProvider, resourcesProvider, errorsHelperProvider, analyticsProvider);
  }

  public static StartScreenUseCase newInstance(
      BlockControllerFactoriesCatalog blockFactoriesCatalog, AuthManager authManager,
      StartScreenRepository repository, ResourcesProvider resourcesProvider,
      ErrorsHelper errorsHelper, ShoppingAnalytics analytics) {
    // Called by get(), and usable on its own when callers already have all six dependencies.
    return new StartScreenUseCase(blockFactoriesCatalog, authManager, repository, resourcesProvider, errorsHelper, analytics);
  }
}
