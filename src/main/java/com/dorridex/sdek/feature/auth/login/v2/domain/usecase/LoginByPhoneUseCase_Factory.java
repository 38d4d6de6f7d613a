/*
 * Supplies LoginByPhoneUseCase objects to Dagger from nine providers. get resolves seven of them
 * at once but wraps the RequestConfirmationCode and LoginByPhone providers in DoubleCheck.lazy.
 * Those two interactors are therefore only created when the use case first calls get on its Lazy,
 * and that Lazy keeps returning the same object afterward. create stores providers without
 * resolving them, and newInstance builds the use case from values already in hand.
 */
package com.dorridex.sdek.feature.auth.login.v2.domain.usecase;

import android.content.Context;

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper;
import com.dorridex.sdek.core.auth.AuthManager;
import com.dorridex.sdek.core.auth.model.LoginOrigin;
import com.dorridex.sdek.feature.auth.login.v2.domain.interactors.LoginByPhone;
import com.dorridex.sdek.feature.auth.login.v2.domain.interactors.RequestConfirmationCode;
import com.dorridex.sdek.features.api.auth.PhoneTokenManager;
import com.dorridex.sdek.features.api.auth.analytics.LoginAnalytics;
import com.dorridex.sdek.features.api.user.UserProfileManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByPhoneUseCase_Factory implements Factory<LoginByPhoneUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as a raw provider and not resolved in get, because get wraps it in a fresh Lazy for each
   * use case it builds.
   */
  private final Provider<RequestConfirmationCode> requestConfirmationCodeLazyProvider;

  /**
   * Gets the same deferred treatment as the confirmation-code provider: nothing is obtained from
   * it while get runs.
   */
  private final Provider<LoginByPhone> loginByPhoneLazyProvider;

  private final Provider<PhoneTokenManager> phoneTokenManagerProvider;

  private final Provider<ErrorsHelper> errorsHelperProvider;

  private final Provider<LoginAnalytics> loginAnalyticsProvider;

  private final Provider<UserProfileManager> userProfileManagerProvider;

  private final Provider<LoginOrigin> loginOriginProvider;

  private final Provider<AuthManager> authManagerProvider;

  public LoginByPhoneUseCase_Factory(Provider<Context> contextProvider,
      Provider<RequestConfirmationCode> requestConfirmationCodeLazyProvider,
      Provider<LoginByPhone> loginByPhoneLazyProvider,
      Provider<PhoneTokenManager> phoneTokenManagerProvider,
      Provider<ErrorsHelper> errorsHelperProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<LoginOrigin> loginOriginProvider,
      Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.requestConfirmationCodeLazyProvider = requestConfirmationCodeLazyProvider;
    this.loginByPhoneLazyProvider = loginByPhoneLazyProvider;
    this.phoneTokenManagerProvider = phoneTokenManagerProvider;
    this.errorsHelperProvider = errorsHelperProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
    this.userProfileManagerProvider = userProfileManagerProvider;
    this.loginOriginProvider = loginOriginProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LoginByPhoneUseCase get() {
    // Each call makes two new Lazy wrappers. Use cases from separate get calls therefore share an
    // interactor only if the provider itself returns a shared instance. Within one use case,
    // DoubleCheck makes repeated Lazy.get calls return one object, created at most once even under
    // concurrent access.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(requestConfirmationCodeLazyProvider), DoubleCheck.lazy(loginByPhoneLazyProvider), phoneTokenManagerProvider.get(), errorsHelperProvider.get(), loginAnalyticsProvider.get(), userProfileManagerProvider.get(), loginOriginProvider.get(), authManagerProvider.get());
  }

  /**
   * create resolves nothing, so it can run before any of the nine dependencies can be built.
   */
  public static LoginByPhoneUseCase_Factory create(Provider<Context> contextProvider,
      Provider<RequestConfirmationCode> requestConfirmationCodeLazyProvider,
      Provider<LoginByPhone> loginByPhoneLazyProvider,
      Provider<PhoneTokenManager> phoneTokenManagerProvider,
      Provider<ErrorsHelper> errorsHelperProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider,
      Provider<UserProfileManager> userProfileManagerProvider,
      Provider<LoginOrigin> loginOriginProvider,
      Provider<AuthManager> authManagerProvider) {
    return new LoginByPhoneUseCase_Factory(contextProvider, requestConfirmationCodeLazyProvider, loginByPhoneLazyProvider, phoneTokenManagerProvider, errorsHelperProvider, loginAnalyticsProvider, userProfileManagerProvider, loginOriginProvider, authManagerProvider);
  }

  /**
   * The two interactor parameters are Lazy handles, not instances, so a caller passing them
   * directly decides when the interactors come into existence.
   */
  public static LoginByPhoneUseCase newInstance(Context context,
      Lazy<RequestConfirmationCode> requestConfirmationCodeLazy,
      Lazy<LoginByPhone> loginByPhoneLazy, PhoneTokenManager phoneTokenManager,
      ErrorsHelper errorsHelper, LoginAnalytics loginAnalytics,
      UserProfileManager userProfileManager, LoginOrigin loginOrigin, AuthManager authManager) {
    return new LoginByPhoneUseCase(context, requestConfirmationCodeLazy, loginByPhoneLazy, phoneTokenManager, errorsHelper, loginAnalytics, userProfileManager, loginOrigin, authManager);
  }
}
