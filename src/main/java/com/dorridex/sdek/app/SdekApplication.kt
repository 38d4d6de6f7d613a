package com.dorridex.sdek.app

import android.app.Application
import androidx.work.Configuration
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.AppElementsProvider
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.app.properties.AppPropertiesProvider
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.auth.AuthManagerProvider
import com.dorridex.sdek.core.token_refresh_error.TokenRefreshErrorHandler
import com.dorridex.sdek.core.token_refresh_error.TokenRefreshErrorHandlerImpl
import com.dorridex.sdek.core.token_refresh_error.TokenRefreshErrorHandlerProvider
import com.dorridex.sdek.dagger.common.BrandAppComponent
import com.dorridex.sdek.dagger.common.BrandAppModule
import com.dorridex.sdek.dagger.common.DaggerBrandAppComponent
import com.dorridex.sdek.features.api.mindbox.MindboxManager
import com.dorridex.sdek.features.api.mindbox.MindboxManagerProvider
import com.dorridex.sdek.v2.di.SimpleUiComponent
import com.dorridex.sdek.v2.di.SimpleUiComponentProvider
import timber.log.Timber

/**
 * The app: builds the object graph and hands its parts to code that has only a Context.
 */
class SdekApplication : Application(), AppElementsProvider, AppPropertiesProvider, AuthManagerProvider,
    MindboxManagerProvider, Configuration.Provider, SimpleUiComponentProvider, TokenRefreshErrorHandlerProvider {

    lateinit var appComponent: BrandAppComponent
        private set

    private lateinit var appProperties: AppProperties

    private val mindboxManager = MindboxManager()

    private val tokenRefreshErrorHandler = TokenRefreshErrorHandlerImpl()

    /**
     * WorkManager starts on first use with this configuration (the app's manifest has no
     * initializer); its work runs in the app's main process, named after the package.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setDefaultProcessName(packageName).build()

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        appProperties = AppProperties(
            isDebugEnabled = resources.getBoolean(R.bool.debug_enabled),
            // The system property lets a test or the start command point the app at its server.
            serverAddress = System.getProperty(SERVER_ADDRESS_PROPERTY) ?: getString(R.string.server_address)
        )
        if (appProperties.isDebugEnabled) Timber.plant(Timber.DebugTree())
        appComponent = DaggerBrandAppComponent.builder()
            .brandAppModule(BrandAppModule(context = this, appProperties = appProperties))
            .build()
    }

    /**
     * A runtime permission was granted or refused. Parts that depend on permissions read them
     * again when they next run; nothing is cached here, so this only records the change.
     */
    fun onAppPermissionChanged() {
        Timber.d("app permissions changed")
    }

    override fun appProperties(): AppProperties = appProperties

    override fun simpleUiComponent(): SimpleUiComponent = appComponent

    override fun authManager(): AuthManager = appComponent.authManager()

    override fun errorsHelper(): ErrorsHelper = appComponent.errorsHelper()

    override fun mindboxManager(): MindboxManager = mindboxManager

    override fun tokenRefreshErrorHandler(): TokenRefreshErrorHandler = tokenRefreshErrorHandler

    companion object {
        /** The system property that overrides the server address of res/values/settings.xml. */
        const val SERVER_ADDRESS_PROPERTY = "sdek.serverAddress"

        lateinit var INSTANCE: SdekApplication
            private set
    }
}
