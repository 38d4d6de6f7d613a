/*
 * Tells the graph how to build the app's objects from an Android context and the app's properties.
 * One SharedPreferences file backs the AuthManager, and the AuthManager feeds a single Retrofit
 * whose interceptor adds the session token. Every server API is created from that Retrofit. The
 * user managers, error checker, navigator, app links handler and notifications helper are built on
 * top of these. Every provider except the properties and the root presenter is scoped to one
 * instance per component.
 */
package com.dorridex.sdek.dagger.common

import android.content.Context
import android.content.SharedPreferences
import com.dorridex.sdek.core.app.data.server.responseparser.AppServerApiErrorHandlerImpl
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.properties.AppProperties
import androidx.core.app.NotificationManagerCompat
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.core.model.app.navigation.AppNavigator
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityController
import com.dorridex.sdek.core.utils.PermissionsHelper
import com.dorridex.sdek.features.api.applinks.handler.AppLinksHandler
import com.dorridex.sdek.features.api.applinks.parsers.AppLinkParsersFactory
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessorsFactory
import com.dorridex.sdek.features.api.appnavigator.AppNavigationRegistry
import com.dorridex.sdek.features.api.appnavigator.AppNavigatorImpl
import com.dorridex.sdek.features.api.webview.domain.interactor.WebAuthInteractor
import com.dorridex.sdek.ui.root.view.RootActivityControllerImpl
import com.dorridex.sdek.v2.modules.core.utils.NotificationsHelper
import com.dorridex.sdek.v2.modules.core.utils.NotificationsHelperImpl
import com.dorridex.sdek.feature.location.common.impl.data.api.LocationApi
import com.dorridex.sdek.feature.location.office.data.api.OfficesApi
import com.dorridex.sdek.feature.notifications.impl.data.api.NotificationsApi
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics
import com.dorridex.sdek.features.api.location.UserLocationManager
import com.dorridex.sdek.features.api.user.UserInfoManager
import com.dorridex.sdek.features.api.user.impl.data.api.UserApi
import com.dorridex.sdek.ui.root.presentation.IRootPresenter
import com.dorridex.sdek.ui.root.presentation.RootInteractor
import com.dorridex.sdek.ui.root.presentation.RootPresenter
import com.google.gson.Gson
import com.dorridex.sdek.features.api.auth.AuthApi
import com.dorridex.sdek.features.api.user.UserProfileManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * How the app's graph makes its objects: the server's APIs at [AppProperties.serverAddress], the
 * session, and the root screen's presenter.
 */
@Module
class BrandAppModule(
    val context: Context,
    private val appProperties: AppProperties
) {
    @Provides
    fun appProperties(): AppProperties = appProperties

    /**
     * A private file named "app"; the singleton scope keeps one handle, and that handle is passed
     * to the AuthManager.
     */
    @Provides
    @Singleton
    fun preferences(): SharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun authManager(preferences: SharedPreferences): AuthManager = AuthManager(preferences = preferences)

    /**
     * The base address comes from AppProperties.serverAddress; bodies are parsed with Gson, and
     * calls can return RxJava 3 types such as Single.
     */
    @Provides
    @Singleton
    fun retrofit(authManager: AuthManager): Retrofit = Retrofit.Builder()
        .baseUrl(appProperties.serverAddress)
        .client(
            // The session's token goes with every request that does not name its own.
            OkHttpClient.Builder().addInterceptor { chain ->
                val token = authManager.getAuthToken()
                // The token is fetched from AuthManager on each request rather than once when the
                // client is built. An empty token sends the request unchanged, and so does a
                // request that already carries an Authorization header. Otherwise, with access
                // token abc, the header "Authorization: Bearer abc" is added.
                val request = chain.request()
                chain.proceed(
                    if (token.isEmpty || request.header("Authorization") != null) request
                    else request.newBuilder().header("Authorization", "Bearer ${token.accessToken}").build()
                )
            }.build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * The API error handler shares the session's AuthManager, and a new Gson with default settings
     * goes with it.
     */
    @Provides
    @Singleton
    fun checkSingleError(authManager: AuthManager): CheckSingleError =
        CheckSingleError(appServerApiErrorHandler = AppServerApiErrorHandlerImpl(authManager = authManager), gson = Gson())

    /**
     * Each API interface here gets its implementation from the one shared Retrofit, so all of them
     * send to the same base address with the same token header.
     */
    @Provides
    @Singleton
    fun notificationsApi(retrofit: Retrofit): NotificationsApi = retrofit.create(NotificationsApi::class.java)

    @Provides
    @Singleton
    fun locationApi(retrofit: Retrofit): LocationApi = retrofit.create(LocationApi::class.java)

    @Provides
    @Singleton
    fun officesApi(retrofit: Retrofit): OfficesApi = retrofit.create(OfficesApi::class.java)

    @Provides
    @Singleton
    fun userApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Provides
    @Singleton
    fun authApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    /**
     * UserProfileManager and UserInfoManager below both use the single UserApi instance; this one
     * also takes the shared error checker.
     */
    @Provides
    @Singleton
    fun userProfileManager(api: UserApi, checkSingleError: CheckSingleError): UserProfileManager =
        UserProfileManager(api = api, checkSingleError = checkSingleError)

    @Provides
    @Singleton
    fun userInfoManager(api: UserApi, authManager: AuthManager): UserInfoManager =
        UserInfoManager(api = api, authManager = authManager)

    @Provides
    @Singleton
    fun userLocationManager(api: LocationApi): UserLocationManager = UserLocationManager(context = context, api = api)

    @Provides
    @Singleton
    fun shoppingAnalytics(): ShoppingAnalytics = ShoppingAnalytics()

    /**
     * Not scoped, so each call, and with it each RootActivity injection, makes a new presenter and
     * a new RootInteractor. The AuthManager, notifications API and location manager passed in stay
     * shared.
     */
    @Provides
    fun rootPresenter(
        authManager: AuthManager,
        notificationsApi: NotificationsApi,
        userLocationManager: UserLocationManager
    ): IRootPresenter = RootPresenter(
        context = context,
        interactor = RootInteractor(authManager = authManager, notificationsApi = notificationsApi),
        userLocationManager = userLocationManager
    )

    /**
     * One controller is shared by the navigator's actions and the app link processors, so both act
     * through the same instance.
     */
    @Provides
    @Singleton
    fun rootActivityController(): RootActivityController = RootActivityControllerImpl()

    /**
     * Destinations and actions come from AppNavigationRegistry; the actions get a new
     * WebAuthInteractor when this singleton is first built.
     */
    @Provides
    @Singleton
    fun appNavigator(rootActivityController: RootActivityController): AppNavigator = AppNavigatorImpl(
        destinations = AppNavigationRegistry.destinations(),
        actions = AppNavigationRegistry.actions(
            webAuthInteractor = WebAuthInteractor(),
            rootActivityController = rootActivityController
        )
    )

    /**
     * Links are parsed by the parsers from AppLinkParsersFactory and handled by processors that
     * share the navigator, root controller, session and properties with the rest of the graph.
     */
    @Provides
    @Singleton
    fun appLinksHandler(
        appNavigator: AppNavigator,
        rootActivityController: RootActivityController,
        authManager: AuthManager
    ): AppLinksHandler = AppLinksHandler(
        parsers = AppLinkParsersFactory.create(),
        processorsFactory = AppLinkProcessorsFactory(
            appNavigator = appNavigator,
            rootActivityController = rootActivityController,
            authManager = authManager,
            appProperties = appProperties
        )
    )

    /**
     * Built from the context alone: it wraps NotificationManagerCompat for that context and a
     * PermissionsHelper on the same context.
     */
    @Provides
    @Singleton
    fun notificationsHelper(): NotificationsHelper = NotificationsHelperImpl(
        context = context,
        notificationManagerCompat = NotificationManagerCompat.from(context),
        permissionsHelper = PermissionsHelper(context = context)
    )
}
