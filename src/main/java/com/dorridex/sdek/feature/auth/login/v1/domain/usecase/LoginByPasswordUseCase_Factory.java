/*
 * Supplies LoginByPasswordUseCase objects to Dagger from six providers held in final fields.
 * create only wraps the providers in a factory. get resolves each provider once per call, in the
 * order newInstance takes its parameters, and newInstance calls the constructor. Every get call
 * builds a new use case. Whether the dependencies are shared between use cases depends only on how
 * each provider was bound.
 */
package com.dorridex.sdek.feature.auth.login.v1.domain.usecase;

import android.content.Context;

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper;
import com.dorridex.sdek.core.auth.AuthManager;
import com.dorridex.sdek.core.auth.model.LoginOrigin;
import com.dorridex.sdek.feature.auth.login.v1.domain.interactors.LoginByUserNameAndPassword;
import com.dorridex.sdek.features.api.auth.analytics.LoginAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByPasswordUseCase_Factory implements Factory<LoginByPasswordUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginByUserNameAndPassword> loginInteractorProvider;

  private final Provider<ErrorsHelper> errorsHelperProvider;

  private final Provider<LoginAnalytics> loginAnalyticsProvider;

  private final Provider<LoginOrigin> loginOriginProvider;

  private final Provider<AuthManager> authManagerProvider;

  public LoginByPasswordUseCase_Factory(Provider<Context> contextProvider,
      Provider<LoginByUserNameAndPassword> loginInteractorProvider,
      Provider<ErrorsHelper> errorsHelperProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider,
      Provider<LoginOrigin> loginOriginProvider,
      Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.errorsHelperProvider = errorsHelperProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
    this.loginOriginProvider = loginOriginProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public LoginByPasswordUseCase get() {
    // Each provider is asked once per call, so a provider that makes fresh objects gives every use
    // case built here its own dependency instance.
    return newInstance(contextProvider.get(), loginInteractorProvider.get(), errorsHelperProvider.get(), loginAnalyticsProvider.get(), loginOriginProvider.get(), authManagerProvider.get());
  }

  /**
   * create stores the providers without resolving any of them, so the factory can be wired before
   * any of the six dependencies exist.
   */
  public static LoginByPasswordUseCase_Factory create(Provider<Context> contextProvider,
      Provider<LoginByUserNameAndPassword> loginInteractorProvider,
      Provider<ErrorsHelper> errorsHelperProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider,
      Provider<LoginOrigin> loginOriginProvider,
      Provider<AuthManager> authManagerProvider) {
    return new LoginByPasswordUseCase_Factory(contextProvider, loginInteractorProvider, errorsHelperProvider, loginAnalyticsProvider, loginOriginProvider, authManagerProvider);
  }

  /**
   * newInstance bypasses the providers entirely, letting callers that already hold all six values
   * build the use case without a factory.
   */
  public static LoginByPasswordUseCase newInstance(Context context,
      LoginByUserNameAndPassword loginInteractor, ErrorsHelper errorsHelper,
      LoginAnalytics loginAnalytics, LoginOrigin loginOrigin, AuthManager authManager) {
    return new LoginByPasswordUseCase(context, loginInteractor, errorsHelper, loginAnalytics, loginOrigin, authManager);
  }
}
