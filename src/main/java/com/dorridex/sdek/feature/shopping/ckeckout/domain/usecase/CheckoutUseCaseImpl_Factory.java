/*
 * Builds CheckoutUseCaseImpl objects for Dagger from seven providers: the checkout repository, the
 * cart manager, a phone number formatter, resources, analytics, the errors helper and a
 * GetAddressSearchCity interactor. Calling get() reads each provider once and passes the results
 * to newInstance, which runs the CheckoutUseCaseImpl constructor, so every call returns a new use
 * case. The static create method builds the factory itself from the same seven providers.
 */
package com.dorridex.sdek.feature.shopping.ckeckout.domain.usecase;

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper;
import com.dorridex.sdek.core.app.resources.ResourcesProvider;
import com.dorridex.sdek.core.utils.formatters.PhoneNumberFormatter;
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics;
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager;
import com.dorridex.sdek.feature.shopping.ckeckout.domain.interactors.GetAddressSearchCity;
import com.dorridex.sdek.feature.shopping.ckeckout.domain.repository.CheckoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, never a built use case, so it keeps no state between get() calls.
 */
public final class CheckoutUseCaseImpl_Factory implements Factory<CheckoutUseCaseImpl> {
  private final Provider<CheckoutRepository> repositoryProvider;

  private final Provider<ShoppingCartManager> shoppingCartManagerProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ShoppingAnalytics> analyticsProvider;

  private final Provider<ErrorsHelper> errorsHelperProvider;

  private final Provider<GetAddressSearchCity> getAddressSearchCityProvider;

  public CheckoutUseCaseImpl_Factory(Provider<CheckoutRepository> repositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ShoppingAnalytics> analyticsProvider,
      Provider<ErrorsHelper> errorsHelperProvider,
      Provider<GetAddressSearchCity> getAddressSearchCityProvider) {
    // Each provider is stored as given. A null argument is not caught here and surfaces as a
    // NullPointerException on the first get().
    this.repositoryProvider = repositoryProvider;
    this.shoppingCartManagerProvider = shoppingCartManagerProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorsHelperProvider = errorsHelperProvider;
    this.getAddressSearchCityProvider = getAddressSearchCityProvider;
  }

  @Override
  public CheckoutUseCaseImpl get() {
    // Argument order must match newInstance and the constructor. The seven types differ, so a
    // swapped pair fails to compile rather than passing the wrong object; the phone formatter, for
    // example, always lands in the third slot.
    return newInstance(repositoryProvider.get(), shoppingCartManagerProvider.get(),
        phoneNumberFormatterProvider.get(), resourcesProvider.get(), analyticsProvider.get(), errorsHelperProvider.get(), getAddressSearchCityProvider.get());
  }

  public static CheckoutUseCaseImpl_Factory create(
      Provider<CheckoutRepository> repositoryProvider,
      Provider<ShoppingCartManager> shoppingCartManagerProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ShoppingAnalytics> analyticsProvider,
      Provider<ErrorsHelper> errorsHelperProvider,
      Provider<GetAddressSearchCity> getAddressSearchCityProvider) {
    return new CheckoutUseCaseImpl_Factory(repositoryProvider, shoppingCartManagerProvider, phoneNumberFormatterProvider, resourcesProvider, analyticsProvider, errorsHelperProvider, getAddressSearchCityProvider);
  }

  /**
   * Lets wiring code build a use case from objects it already holds, skipping providers. get()
   * delegates here, so both paths run the same constructor with the same argument order.
   */
  public static CheckoutUseCaseImpl newInstance(CheckoutRepository repository,
      ShoppingCartManager shoppingCartManager, PhoneNumberFormatter phoneNumberFormatter,
      ResourcesProvider resourcesProvider, ShoppingAnalytics analytics,
      ErrorsHelper errorsHelper, GetAddressSearchCity getAddressSearchCity) {
    return new CheckoutUseCaseImpl(repository, shoppingCartManager, phoneNumberFormatter, resourcesProvider, analytics, errorsHelper, getAddressSearchCity);
  }
}
