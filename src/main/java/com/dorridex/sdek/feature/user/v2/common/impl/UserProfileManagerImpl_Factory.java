/*
 * Builds UserProfileManagerImpl objects for Dagger from three providers: a user profile
 * repository, the errors helper and a CAPManager. Each get() reads all three providers and passes
 * the results to newInstance, which runs the constructor, so every call returns a new manager.
 */
package com.dorridex.sdek.feature.user.v2.common.impl;

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper;
import com.dorridex.sdek.feature.user.v2.common.domain.repository.UserProfileRepository;
import com.dorridex.sdek.features.api.anaytics.cap.CAPManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileManagerImpl_Factory
    implements Factory<UserProfileManagerImpl> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ErrorsHelper> errorsHelperProvider;

  private final Provider<CAPManager> capManagerProvider;

  /**
   * Stores the three providers as given, with no null checks; a null one fails only on get().
   */
  public UserProfileManagerImpl_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ErrorsHelper> errorsHelperProvider, Provider<CAPManager> capManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorsHelperProvider = errorsHelperProvider;
    this.capManagerProvider = capManagerProvider;
  }

  @Override
  public UserProfileManagerImpl get() {
    // Reads the repository, the errors helper and the CAPManager in that order, which is the order
    // the constructor takes them.
    return newInstance(repositoryProvider.get(), errorsHelperProvider.get(), capManagerProvider.get());
  }

  public static UserProfileManagerImpl_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ErrorsHelper> errorsHelperProvider, Provider<CAPManager> capManagerProvider) {
    return new UserProfileManagerImpl_Factory(repositoryProvider, errorsHelperProvider, capManagerProvider);
  }

  /**
   * Goes straight to the constructor and skips the providers; get() delegates here.
   */
  public static UserProfileManagerImpl newInstance(UserProfileRepository repository,
      ErrorsHelper errorsHelper, CAPManager capManager) {
    return new UserProfileManagerImpl(repository, errorsHelper, capManager);
  }
}
