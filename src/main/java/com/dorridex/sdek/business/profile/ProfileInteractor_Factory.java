/*
 * Builds ProfileInteractor instances for the Dagger dependency graph. Each get call queries all
 * four stored providers and passes the results, in constructor order, to newInstance, which calls
 * the ProfileInteractor constructor. create is the static entry point that wraps the providers.
 * newInstance builds an instance from dependencies that are already resolved, without going
 * through providers.
 */
package com.dorridex.sdek.business.profile;

import com.dorridex.sdek.core.common.repository.commonappdata.CommonAppDataRepository;
import com.dorridex.sdek.data.repository.api.IServerApiRepository;
import com.dorridex.sdek.features.api.auth.PhoneTokenManager;
import com.dorridex.sdek.features.api.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<CommonAppDataRepository> iCommonAppDataRepositoryProvider;

  private final Provider<IServerApiRepository> mServerApiRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PhoneTokenManager> phoneTokenManagerProvider;

  public ProfileInteractor_Factory(
      Provider<CommonAppDataRepository> iCommonAppDataRepositoryProvider,
      Provider<IServerApiRepository> mServerApiRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PhoneTokenManager> phoneTokenManagerProvider) {
    this.iCommonAppDataRepositoryProvider = iCommonAppDataRepositoryProvider;
    this.mServerApiRepositoryProvider = mServerApiRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.phoneTokenManagerProvider = phoneTokenManagerProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Every call asks each provider again and nothing is cached here. Whether the repositories and
    // managers are shared between instances depends on how those providers are scoped, not on this
    // factory.
    return newInstance(iCommonAppDataRepositoryProvider.get(), mServerApiRepositoryProvider.get(), userManagerProvider.get(), phoneTokenManagerProvider.get());
  }

  /**
   * Does the same as the constructor and performs no checks. A null provider is only noticed when
   * get dereferences it and throws NullPointerException.
   */
  public static ProfileInteractor_Factory create(
      Provider<CommonAppDataRepository> iCommonAppDataRepositoryProvider,
      Provider<IServerApiRepository> mServerApiRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PhoneTokenManager> phoneTokenManagerProvider) {
    return new ProfileInteractor_Factory(iCommonAppDataRepositoryProvider, mServerApiRepositoryProvider, userManagerProvider, phoneTokenManagerProvider);
  }

  public static ProfileInteractor newInstance(CommonAppDataRepository iCommonAppDataRepository,
      IServerApiRepository mServerApiRepository, UserManager userManager,
      PhoneTokenManager phoneTokenManager) {
    return new ProfileInteractor(iCommonAppDataRepository, mServerApiRepository, userManager, phoneTokenManager);
  }
}
