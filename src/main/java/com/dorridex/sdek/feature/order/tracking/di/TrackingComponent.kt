/*
 * Builds the tracking tab's view models by hand from the app-wide graph that SdekApplication
 * holds. It takes Retrofit, the server error check, and the auth and error helpers from the app
 * component, and creates each API through Retrofit. It then wires repositories and use cases into
 * two ViewModelProvider factories. The order, statuses and banners repositories live as long as
 * this instance; view models made through it receive the same order and statuses repositories. The
 * companion caches one instance and returns it while the application context is the same object.
 */
package com.dorridex.sdek.feature.order.tracking.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.data.server.responseparser.AppServerApiErrorHandlerImpl
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.prefs.appprefs.AppPrefs
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.feature.banners.impl.BannersApi
import com.dorridex.sdek.feature.banners.impl.BannersRepositoryImpl
import com.dorridex.sdek.feature.order.cdek.track.impl.data.api.TrackOrdersApi
import com.dorridex.sdek.feature.order.cdek.track.impl.repository.TrackOrdersRepositoryImpl
import com.dorridex.sdek.feature.order.common.orderstatus.impl.StatusesRepositoryImpl
import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.api.CdekOrdersStatusesApi
import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.dao.CdekOrderStatusDao
import com.dorridex.sdek.feature.order.shopping.v1.analytics.CdekShoppingAnalytics
import com.dorridex.sdek.feature.order.shopping.v1.domain.usecase.TrackShoppingOrdersUseCase
import com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.ShoppingOrdersApi
import com.dorridex.sdek.feature.order.shopping.v1.impl.repository.ShoppingRepositoryImpl
import com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api.FindOrderApi
import com.dorridex.sdek.feature.order.tracking.findorder.impl.repository.FindOrderRepositoryImpl
import com.dorridex.sdek.feature.order.tracking.findorder.impl.usecase.FindOrderUseCase
import com.dorridex.sdek.feature.order.tracking.findorder.ui.viewmodel.FindOrderViewModel
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.factory.ThirdPartyOrderViewDataFactoryImpl
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewstate.OrdersViewStateFactoryImpl
import com.dorridex.sdek.feature.order.tracking.trackorders.impl.dao.TraskOrdersUserMessageStateDaoImpl
import com.dorridex.sdek.feature.order.tracking.trackorders.impl.repository.TrackOrdersUserMessageRepositoryImpl
import com.dorridex.sdek.feature.order.tracking.trackorders.ui.viewmodel.TrackOrdersViewModel
import com.google.gson.Gson

/**
 * The tracking tab's part of the object graph, made from the app's graph (its server, session and
 * error texts) the way Dagger would join the classes' @Inject constructors.
 */
internal class TrackingComponent(context: Context) {
    /**
     * The application object must be a SdekApplication. Any other Application class throws
     * ClassCastException here, when the component is first built.
     */
    private val app = context.applicationContext as SdekApplication
    private val appComponent = app.appComponent
    private val retrofit = appComponent.retrofit()
    private val checkSingleError = appComponent.checkSingleError()
    /**
     * Made from the application context, so it is not tied to the screen that first calls get.
     */
    private val resourcesProvider = ResourcesProvider(app)

    /**
     * Made eagerly and passed into both factories, so a search that adds a found order writes to
     * the same repository the orders list reads.
     */
    val ordersRepository = TrackOrdersRepositoryImpl(app, retrofit.create(TrackOrdersApi::class.java), checkSingleError)

    /** One dictionary for the app, so that concurrent reads share one load. */
    val statusesRepository by lazy {
        StatusesRepositoryImpl(CdekOrderStatusDao(app), retrofit.create(CdekOrdersStatusesApi::class.java), checkSingleError)
    }

    /** One banners cache for the app, so that a screen's banners stay until they expire. */
    val bannersRepository by lazy { BannersRepositoryImpl(retrofit.create(BannersApi::class.java)) }

    /**
     * The lambda runs each time ViewModelProvider needs a new TrackOrdersViewModel. The user
     * message repository, both view-data factories and the shopping use case with its repository
     * are built anew for each one. Only the order and statuses repositories are shared, and the
     * first call here creates the lazy statuses repository.
     */
    fun trackOrdersViewModelFactory(): ViewModelProvider.Factory = factory {
        TrackOrdersViewModel(
            ordersRepository = ordersRepository,
            statusesRepository = statusesRepository,
            userMessageRepository = TrackOrdersUserMessageRepositoryImpl(TraskOrdersUserMessageStateDaoImpl(AppPrefs(app))),
            ordersViewStateFactory = OrdersViewStateFactoryImpl(),
            thirdPartyOrderViewDataFactory = ThirdPartyOrderViewDataFactoryImpl(resourcesProvider),
            shoppingOrdersUseCase = TrackShoppingOrdersUseCase(
                repository = ShoppingRepositoryImpl(retrofit.create(ShoppingOrdersApi::class.java), checkSingleError),
                errorsHelper = appComponent.errorsHelper(),
                analytics = CdekShoppingAnalytics(),
                authManager = appComponent.authManager()
            ),
            authManager = appComponent.authManager(),
            errorsHelper = appComponent.errorsHelper(),
            resourcesProvider = resourcesProvider
        )
    }

    /**
     * Like the factory above, this builds a fresh use case and find-order repository for each view
     * model. It hands them the shared order repository, so a found order lands in the list the
     * tracking screen shows.
     */
    fun findOrderViewModelFactory(): ViewModelProvider.Factory = factory {
        FindOrderViewModel(
            FindOrderUseCase(
                repository = FindOrderRepositoryImpl(retrofit.create(FindOrderApi::class.java), checkSingleError),
                ordersRepository = ordersRepository,
                authManager = appComponent.authManager(),
                resourcesProvider = resourcesProvider,
                errorsHelper = appComponent.errorsHelper()
            )
        )
    }

    /**
     * The requested class is ignored and the cast is unchecked. The caller must ask
     * ViewModelProvider for the class the lambda builds; asking for another fails only where the
     * result is used as that type.
     */
    private fun factory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }

    /**
     * get compares the cached component's application with the caller's application context by
     * identity. A different Application object gets a freshly built component, and that component
     * replaces the cached one.
     */
    companion object {
        /**
         * Volatile, so a component stored by one thread is seen by the others.
         */
        @Volatile
        private var instance: TrackingComponent? = null

        /** One per app, like a Dagger subcomponent kept by the application. */
        fun get(context: Context): TrackingComponent =
            instance?.takeIf { it.app === context.applicationContext }
                ?: TrackingComponent(context).also { instance = it }
    }
}
