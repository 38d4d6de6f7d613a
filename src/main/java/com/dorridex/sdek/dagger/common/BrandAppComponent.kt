package com.dorridex.sdek.dagger.common

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.feature.notifications.impl.data.api.NotificationsApi
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler
import com.dorridex.sdek.v2.modules.core.utils.NotificationsHelper
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics
import com.dorridex.sdek.features.api.user.UserInfoManager
import dagger.Component
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The app's object graph. No annotation processor runs in this build, so its implementation,
 * [DaggerBrandAppComponent], is written by hand in the form Dagger gives it.
 */
@Singleton
@Component(modules = [BrandAppModule::class])
interface BrandAppComponent : AppComponent {
    fun inject(activity: RootActivity)

    fun authManager(): AuthManager

    fun errorsHelper(): ErrorsHelper

    fun appNavigator(): AppNavigator

    fun appLinksHandler(): AppLinksHandler

    fun notificationsHelper(): NotificationsHelper

    fun notificationsApi(): NotificationsApi

    fun retrofit(): Retrofit

    fun shoppingAnalytics(): ShoppingAnalytics

    fun userInfoManager(): UserInfoManager
}
