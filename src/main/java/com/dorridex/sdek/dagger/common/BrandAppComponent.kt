/*
 * Declares what the app's object graph hands out, on top of what AppComponent and
 * SimpleUiComponent require: one member injector for the root screen, and accessors for the
 * session, the server APIs, navigation, app links, notifications and analytics. BrandAppModule
 * says how each object is made, and DaggerBrandAppComponent implements the accessors. In that
 * implementation most accessors return one instance shared for the component's life, while the
 * offices view-model factory is built anew on each call.
 */
package com.dorridex.sdek.dagger.common

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.features.api.location.UserLocationManager
import com.dorridex.sdek.feature.location.office.data.api.OfficesApi
import com.dorridex.sdek.v2.modules.location.ui.offices.viewModel.OfficesViewModelFactory
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.feature.location.common.impl.data.api.LocationApi
import com.dorridex.sdek.feature.notifications.impl.data.api.NotificationsApi
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler
import com.dorridex.sdek.v2.modules.core.utils.NotificationsHelper
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics
import com.dorridex.sdek.features.api.user.UserInfoManager
import com.dorridex.sdek.v2.di.SimpleUiComponent
import com.dorridex.sdek.features.api.auth.AuthApi
import com.dorridex.sdek.features.api.auth.PhoneTokenManager
import com.dorridex.sdek.features.api.auth.analytics.LoginAnalytics
import com.dorridex.sdek.features.api.user.UserProfileManager
import dagger.Component
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The app's object graph. No annotation processor runs in this build, so its implementation,
 * [DaggerBrandAppComponent], is written by hand in the form Dagger gives it.
 */
@Singleton
@Component(modules = [BrandAppModule::class])
interface BrandAppComponent : AppComponent, SimpleUiComponent {
    /**
     * Fills the root activity's presenter, shopping analytics, user info manager, AppFeatures and
     * app links handler; the presenter is new on each call and the rest are shared.
     */
    fun inject(activity: RootActivity)

    fun authManager(): AuthManager

    fun userInfoManager(): UserInfoManager

    fun errorsHelper(): ErrorsHelper

    fun officesApi(): OfficesApi

    fun userLocationManager(): UserLocationManager

    fun officesViewModelFactory(): OfficesViewModelFactory
    fun appNavigator(): AppNavigator

    fun appLinksHandler(): AppLinksHandler

    fun notificationsHelper(): NotificationsHelper

    fun notificationsApi(): NotificationsApi

    /**
     * The same Retrofit from which every API here is created, so all of them share its base
     * address and its token header rule.
     */
    fun retrofit(): Retrofit

    fun shoppingAnalytics(): ShoppingAnalytics

    fun locationApi(): LocationApi

    fun checkSingleError(): CheckSingleError

    fun authApi(): AuthApi

    fun phoneTokenManager(): PhoneTokenManager

    fun loginAnalytics(): LoginAnalytics

    fun userProfileManager(): UserProfileManager
}
