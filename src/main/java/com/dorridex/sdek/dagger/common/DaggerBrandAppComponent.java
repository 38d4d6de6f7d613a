package com.dorridex.sdek.dagger.common;

import android.content.SharedPreferences;

import com.dorridex.sdek.core.app.config.feature.AppFeatures;
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper;
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelperImpl;
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelperImpl_Factory;
import com.dorridex.sdek.core.app.properties.AppProperties;
import com.dorridex.sdek.core.app.resources.ResourcesProvider;
import com.dorridex.sdek.core.auth.AuthManager;
import com.dorridex.sdek.feature.location.common.impl.data.api.LocationApi;
import com.dorridex.sdek.feature.notifications.impl.data.api.NotificationsApi;
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics;
import com.dorridex.sdek.features.api.location.UserLocationManager;
import com.dorridex.sdek.features.api.user.UserInfoManager;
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
    private final BrandAppModule brandAppModule;
    private final Provider<AppProperties> appPropertiesProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<NotificationsApi> notificationsApiProvider;
    private final Provider<LocationApi> locationApiProvider;
    private final Provider<UserApi> userApiProvider;
    private final Provider<UserInfoManager> userInfoManagerProvider;
    private final Provider<UserLocationManager> userLocationManagerProvider;
    private final Provider<ShoppingAnalytics> shoppingAnalyticsProvider;
    private final Provider<AppFeatures> appFeaturesProvider;
    private final Provider<ErrorsHelperImpl> errorsHelperImplProvider;

    private DaggerBrandAppComponent(BrandAppModule brandAppModule) {
        this.brandAppModule = brandAppModule;
        this.appPropertiesProvider = brandAppModule::appProperties;
        this.preferencesProvider = DoubleCheck.provider(brandAppModule::preferences);
        this.authManagerProvider = DoubleCheck.provider(() -> brandAppModule.authManager(preferencesProvider.get()));
        this.retrofitProvider = DoubleCheck.provider(brandAppModule::retrofit);
        this.notificationsApiProvider = DoubleCheck.provider(() -> brandAppModule.notificationsApi(retrofitProvider.get()));
        this.locationApiProvider = DoubleCheck.provider(() -> brandAppModule.locationApi(retrofitProvider.get()));
        this.userApiProvider = DoubleCheck.provider(() -> brandAppModule.userApi(retrofitProvider.get()));
        this.userInfoManagerProvider = DoubleCheck.provider(
                () -> brandAppModule.userInfoManager(userApiProvider.get(), authManagerProvider.get()));
        this.userLocationManagerProvider = DoubleCheck.provider(
                () -> brandAppModule.userLocationManager(locationApiProvider.get()));
        this.shoppingAnalyticsProvider = DoubleCheck.provider(brandAppModule::shoppingAnalytics);
        this.appFeaturesProvider = DoubleCheck.provider(AppFeatures::new);
        this.errorsHelperImplProvider = DoubleCheck.provider(ErrorsHelperImpl_Factory.create(
                () -> new ResourcesProvider(brandAppModule.getContext()), appPropertiesProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(RootActivity activity) {
        activity.presenter = brandAppModule.rootPresenter(
                authManagerProvider.get(), notificationsApiProvider.get(), userLocationManagerProvider.get());
        activity.shoppingAnalytics = shoppingAnalyticsProvider.get();
        activity.userInfoManager = userInfoManagerProvider.get();
        activity.appFeatures = appFeaturesProvider.get();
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

    public static final class Builder {
        private BrandAppModule brandAppModule;

        private Builder() {
        }

        public Builder brandAppModule(BrandAppModule brandAppModule) {
            this.brandAppModule = dagger.internal.Preconditions.checkNotNull(brandAppModule);
            return this;
        }

        public BrandAppComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(brandAppModule, BrandAppModule.class);
            return new DaggerBrandAppComponent(brandAppModule);
        }
    }
}
