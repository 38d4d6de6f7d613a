/*
 * Implements BrandAppComponent with one Provider field per object. The constructor wires each
 * provider to a BrandAppModule method, passing in the providers of that method's dependencies.
 * Most providers are wrapped in DoubleCheck, so the first get() builds the object and later calls
 * return it. Nothing is built until an accessor or inject asks for it, and then only the chain
 * that object needs. Callers get an instance through builder(), give it the module and call
 * build(); that module's context and properties then serve the whole graph.
 */
package com.dorridex.sdek.dagger.common;

import android.content.SharedPreferences;

import com.dorridex.sdek.core.app.config.feature.AppFeatures;
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError;
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper;
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelperImpl;
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelperImpl_Factory;
import com.dorridex.sdek.core.app.properties.AppProperties;
import com.dorridex.sdek.core.app.resources.ResourcesProvider;
import com.dorridex.sdek.core.auth.AuthManager;
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper;
import com.dorridex.sdek.core.model.app.navigation.AppNavigator;
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityController;
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler;
import com.dorridex.sdek.v2.modules.core.utils.NotificationsHelper;
import com.dorridex.sdek.feature.location.common.impl.data.api.LocationApi;
import com.dorridex.sdek.feature.location.delivery.shopping.domain.interactors.CheckShoppingOrderLocationAvailable;
import com.dorridex.sdek.feature.location.office.data.api.OfficesApi;
import com.dorridex.sdek.features.api.anaytics.center.AnalyticsCenter;
import com.dorridex.sdek.v2.modules.location.domain.interactors.offices.LoadOfficesByLocation;
import com.dorridex.sdek.v2.modules.location.domain.interactors.offices.LoadOfficesByOrder;
import com.dorridex.sdek.v2.modules.location.ui.offices.viewModel.OfficesViewModelFactory;
import com.dorridex.sdek.feature.notifications.impl.data.api.NotificationsApi;
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics;
import com.dorridex.sdek.features.api.location.UserLocationManager;
import com.dorridex.sdek.features.api.auth.AuthApi;
import com.dorridex.sdek.features.api.auth.PhoneTokenManager;
import com.dorridex.sdek.features.api.auth.analytics.LoginAnalytics;
import com.dorridex.sdek.features.api.user.UserInfoManager;
import com.dorridex.sdek.features.api.user.UserProfileManager;
import com.dorridex.sdek.v2.modules.TestActivity;
import com.dorridex.sdek.features.api.user.impl.data.api.UserApi;
import com.dorridex.sdek.ui.root.view.RootActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import retrofit2.Retrofit;

/**
 * Written by hand in the form Dagger generates for BrandAppComponent (no annotation processor runs
 * in this build).
 */
public final class DaggerBrandAppComponent implements BrandAppComponent {
    /**
     * Kept for the objects built outside the providers: the root presenter, and the context behind
     * each ResourcesProvider.
     */
    private final BrandAppModule brandAppModule;
    private final Provider<AppProperties> appPropertiesProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<NotificationsApi> notificationsApiProvider;
    private final Provider<LocationApi> locationApiProvider;
    private final Provider<UserApi> userApiProvider;
    private final Provider<OfficesApi> officesApiProvider;
    private final Provider<UserInfoManager> userInfoManagerProvider;
    private final Provider<UserLocationManager> userLocationManagerProvider;
    private final Provider<ShoppingAnalytics> shoppingAnalyticsProvider;
    private final Provider<AppFeatures> appFeaturesProvider;
    private final Provider<ErrorsHelperImpl> errorsHelperImplProvider;
    private final Provider<RootActivityController> rootActivityControllerProvider;
    private final Provider<AppNavigator> appNavigatorProvider;
    private final Provider<AppLinksHandler> appLinksHandlerProvider;
    private final Provider<NotificationsHelper> notificationsHelperProvider;
    private final Provider<CheckSingleError> checkSingleErrorProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<PhoneTokenManager> phoneTokenManagerProvider;
    private final Provider<LoginAnalytics> loginAnalyticsProvider;
    private final Provider<UserProfileManager> userProfileManagerProvider;

    /**
     * Each lambda names only providers assigned above it, because Java lets a lambda read a blank
     * final field only after the field is assigned; a new provider must go below those it uses.
     * For example, the first retrofit() call builds the preferences, then the AuthManager, then
     * the Retrofit, and a later officesApi() reuses all three.
     */
    private DaggerBrandAppComponent(BrandAppModule brandAppModule) {
        this.brandAppModule = brandAppModule;
        // Not wrapped in DoubleCheck: each get() calls the module, which hands back the properties
        // it was built with.
        this.appPropertiesProvider = brandAppModule::appProperties;
        this.preferencesProvider = DoubleCheck.provider(brandAppModule::preferences);
        // The first use also builds the preferences this AuthManager is given.
        this.authManagerProvider = DoubleCheck.provider(() -> brandAppModule.authManager(preferencesProvider.get()));
        this.retrofitProvider = DoubleCheck.provider(() -> brandAppModule.retrofit(authManagerProvider.get()));
        this.notificationsApiProvider = DoubleCheck.provider(() -> brandAppModule.notificationsApi(retrofitProvider.get()));
        this.locationApiProvider = DoubleCheck.provider(() -> brandAppModule.locationApi(retrofitProvider.get()));
        this.officesApiProvider = DoubleCheck.provider(() -> brandAppModule.officesApi(retrofitProvider.get()));
        this.userApiProvider = DoubleCheck.provider(() -> brandAppModule.userApi(retrofitProvider.get()));
        this.userInfoManagerProvider = DoubleCheck.provider(
                () -> brandAppModule.userInfoManager(userApiProvider.get(), authManagerProvider.get()));
        this.userLocationManagerProvider = DoubleCheck.provider(
                () -> brandAppModule.userLocationManager(locationApiProvider.get()));
        this.shoppingAnalyticsProvider = DoubleCheck.provider(brandAppModule::shoppingAnalytics);
        // AppFeatures, PhoneTokenManager and LoginAnalytics are made with their no-argument
        // constructors here rather than by the module; DoubleCheck still keeps one of each per
        // component.
        this.appFeaturesProvider = DoubleCheck.provider(AppFeatures::new);
        // The factory gets a provider that makes a new ResourcesProvider on the module's context
        // whenever it is asked, plus the properties provider. DoubleCheck keeps the resulting
        // ErrorsHelperImpl for both errorsHelper() and getErrorsHelper().
        this.errorsHelperImplProvider = DoubleCheck.provider(ErrorsHelperImpl_Factory.create(
                () -> new ResourcesProvider(brandAppModule.getContext()), appPropertiesProvider));
        this.rootActivityControllerProvider = DoubleCheck.provider(brandAppModule::rootActivityController);
        this.appNavigatorProvider = DoubleCheck.provider(
                () -> brandAppModule.appNavigator(rootActivityControllerProvider.get()));
        // Gets the same navigator and root controller singletons that appNavigator() and the
        // navigator itself use.
        this.appLinksHandlerProvider = DoubleCheck.provider(() -> brandAppModule.appLinksHandler(
                appNavigatorProvider.get(), rootActivityControllerProvider.get(), authManagerProvider.get()));
        this.notificationsHelperProvider = DoubleCheck.provider(brandAppModule::notificationsHelper);
        this.checkSingleErrorProvider = DoubleCheck.provider(() -> brandAppModule.checkSingleError(authManagerProvider.get()));
        this.authApiProvider = DoubleCheck.provider(() -> brandAppModule.authApi(retrofitProvider.get()));
        this.phoneTokenManagerProvider = DoubleCheck.provider(PhoneTokenManager::new);
        this.loginAnalyticsProvider = DoubleCheck.provider(LoginAnalytics::new);
        // Needs the UserApi and CheckSingleError providers, both assigned above.
        this.userProfileManagerProvider = DoubleCheck.provider(
                () -> brandAppModule.userProfileManager(userApiProvider.get(), checkSingleErrorProvider.get()));
    }

    /**
     * Set brandAppModule on the returned builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter comes straight from the unscoped module method, so each call makes a new one;
     * the other four fields get the shared instances, which are built on first use.
     */
    @Override
    public void inject(RootActivity activity) {
        activity.presenter = brandAppModule.rootPresenter(
                authManagerProvider.get(), notificationsApiProvider.get(), userLocationManagerProvider.get());
        activity.shoppingAnalytics = shoppingAnalyticsProvider.get();
        activity.userInfoManager = userInfoManagerProvider.get();
        activity.appFeatures = appFeaturesProvider.get();
        activity.appLinksHandler = appLinksHandlerProvider.get();
    }

    @Override
    public AuthManager authManager() {
        return authManagerProvider.get();
    }

    @Override
    public void inject(TestActivity activity) {
        // TestActivity has no injected members.
    }

    @Override
    public UserInfoManager userInfoManager() {
        return userInfoManagerProvider.get();
    }

    @Override
    public ErrorsHelper errorsHelper() {
        return errorsHelperImplProvider.get();
    }

    @Override
    public OfficesApi officesApi() {
        return officesApiProvider.get();
    }

    @Override
    public UserLocationManager userLocationManager() {
        return userLocationManagerProvider.get();
    }

    /**
     * Not cached: each call builds a new factory with new office loaders, analytics center,
     * location helper, shopping check and ResourcesProvider. The errors helper, location manager
     * and offices API inside it are the shared instances, and both loaders get the same
     * OfficesApi.
     */
    @Override
    public OfficesViewModelFactory officesViewModelFactory() {
        return new OfficesViewModelFactory(errorsHelper(), userLocationManagerProvider.get(),
                new LoadOfficesByLocation(officesApiProvider.get()), new LoadOfficesByOrder(officesApiProvider.get()),
                new AnalyticsCenter(), new LocationHelper(), new CheckShoppingOrderLocationAvailable(),
                new ResourcesProvider(brandAppModule.getContext()));
    }

    @Override
    public AppNavigator appNavigator() {
        return appNavigatorProvider.get();
    }

    @Override
    public AppLinksHandler appLinksHandler() {
        return appLinksHandlerProvider.get();
    }

    @Override
    public NotificationsHelper notificationsHelper() {
        return notificationsHelperProvider.get();
    }

    @Override
    public NotificationsApi notificationsApi() {
        return notificationsApiProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        return retrofitProvider.get();
    }

    @Override
    public ShoppingAnalytics shoppingAnalytics() {
        return shoppingAnalyticsProvider.get();
    }

    @Override
    public LocationApi locationApi() {
        return locationApiProvider.get();
    }

    @Override
    public CheckSingleError checkSingleError() {
        return checkSingleErrorProvider.get();
    }

    @Override
    public AuthApi authApi() {
        return authApiProvider.get();
    }

    @Override
    public PhoneTokenManager phoneTokenManager() {
        return phoneTokenManagerProvider.get();
    }

    @Override
    public LoginAnalytics loginAnalytics() {
        return loginAnalyticsProvider.get();
    }

    @Override
    public UserProfileManager userProfileManager() {
        return userProfileManagerProvider.get();
    }

    /**
     * Same instance as errorsHelper().
     */
    @Override
    public ErrorsHelper getErrorsHelper() {
        return errorsHelperImplProvider.get();
    }

    /**
     * Unlike the other accessors, this returns a new AnalyticsCenter on each call.
     */
    @Override
    public AnalyticsCenter getAnalyticsCenter() {
        return new AnalyticsCenter();
    }

    /**
     * Same Retrofit as retrofit().
     */
    @Override
    public Retrofit getRetrofit() {
        return retrofitProvider.get();
    }

    /**
     * Collects the one required module before the component is built.
     */
    public static final class Builder {
        private BrandAppModule brandAppModule;

        private Builder() {
        }

        public Builder brandAppModule(BrandAppModule brandAppModule) {
            // Passing null fails here with a NullPointerException rather than later at build().
            this.brandAppModule = dagger.internal.Preconditions.checkNotNull(brandAppModule);
            return this;
        }

        public BrandAppComponent build() {
            // Calling build() without brandAppModule throws IllegalStateException. Each build()
            // makes a separate component whose singletons are not shared with any other component.
            dagger.internal.Preconditions.checkBuilderRequirement(brandAppModule, BrandAppModule.class);
            return new DaggerBrandAppComponent(brandAppModule);
        }
    }
}
