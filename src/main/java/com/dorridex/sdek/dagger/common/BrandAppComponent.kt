package com.dorridex.sdek.dagger.common

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.features.api.user.UserInfoManager
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.v2.di.SimpleUiComponent
import dagger.Component
import javax.inject.Singleton

/**
 * The app's object graph. No annotation processor runs in this build, so its implementation,
 * [DaggerBrandAppComponent], is written by hand in the form Dagger gives it.
 */
@Singleton
@Component(modules = [BrandAppModule::class])
interface BrandAppComponent : SimpleUiComponent {
    fun inject(activity: RootActivity)

    fun authManager(): AuthManager

    fun userInfoManager(): UserInfoManager

    fun errorsHelper(): ErrorsHelper
}
