/*
 * Builds the shop's object graph by hand. ShoppingDependencies takes the app's services and makes
 * the pieces every screen shares, and ComponentsHolder turns them into one view model factory per
 * screen. Each factory's lambda builds a new graph for each view model it makes: new Retrofit API
 * proxies, repositories and use cases, all fed the same error checker and resources provider. All
 * six view models get the one lazily made cart of the same ShoppingDependencies, so the cart is
 * the only state they share.
 */
package com.dorridex.sdek.feature.shopping.di

import android.content.Context
import com.dorridex.sdek.core.app.data.server.responseparser.AppServerApiErrorHandler
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.auth.AuthManager
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.ViewDataFactory
import com.dorridex.sdek.feature.shopping.cart.impl.data.ShoppingCartApi
import com.dorridex.sdek.feature.shopping.cart.impl.data.ShoppingCartRepositoryImpl
import com.dorridex.sdek.feature.shopping.cart.impl.domain.ShoppingCartImpl_Factory
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.cart.viewmodel.CartScreenViewModel
import com.dorridex.sdek.feature.shopping.screens.catalog.impl.CatalogApi
import com.dorridex.sdek.feature.shopping.screens.catalog.impl.CatalogRepository
import com.dorridex.sdek.feature.shopping.screens.catalog.viewmodel.CatalogScreenViewModel
import com.dorridex.sdek.feature.shopping.screens.detail.impl.GoodsDetailApi
import com.dorridex.sdek.feature.shopping.screens.detail.impl.GoodsDetailRepository
import com.dorridex.sdek.feature.shopping.screens.detail.ui.viewmodel.GoodsDetailScreenViewModel
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.iteractors.GoodsListInteractorImpl
import com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.GoodsListApi
import com.dorridex.sdek.feature.shopping.screens.goodslist.impl.repository.GoodsListRepositoryImpl
import com.dorridex.sdek.feature.shopping.screens.goodslist.viewmodel.GoodsListViewModel
import com.dorridex.sdek.feature.shopping.screens.search.viewmodel.SearchViewModel
import com.dorridex.sdek.feature.shopping.screens.start.datablock.BlockControllerFactoriesCatalog
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.controller.BrandsBlockControllerFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.domain.datafactory.BrandsBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.impl.BrandsBlockApi
import com.dorridex.sdek.feature.shopping.screens.start.datablock.brands.impl.BrandsBlockRepositoryImpl
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.controller.GoodsBlockControllerFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.domain.model.viewdata.GoodsBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.impl.data.api.GoodsBlockApi
import com.dorridex.sdek.feature.shopping.screens.start.datablock.goods.impl.repository.GoodsBlockRepositoryImpl
import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain.LabelBlockControllerFactory
import com.dorridex.sdek.feature.shopping.screens.start.datablock.label.domain.LabelBlockViewDataFactory
import com.dorridex.sdek.feature.shopping.screens.start.screen.domain.usecase.StartScreenUseCase_Factory
import com.dorridex.sdek.feature.shopping.screens.start.screen.impl.StartScreenApi
import com.dorridex.sdek.feature.shopping.screens.start.screen.impl.StartScreenRepositoryImpl
import com.dorridex.sdek.feature.shopping.screens.start.screen.viewmodel.StartScreenViewModel
import com.google.gson.Gson
import retrofit2.Retrofit
import timber.log.Timber

/**
 * What the shop takes from the app: the context, the API server's Retrofit, the session, the
 * error texts, the settings and the analytics; and what its screens share, made once: the
 * error checker and the user's cart.
 */
class ShoppingDependencies(
    val context: Context,
    val retrofit: Retrofit,
    val authManager: AuthManager,
    val errorsHelper: ErrorsHelper,
    val appProperties: AppProperties,
    val analytics: ShoppingAnalytics,
) {
    /**
     * One resources provider over the given context, passed to the cart and to the start, catalog,
     * detail and cart screens; the goods list instead takes context.resources directly.
     */
    val resources = ResourcesProvider(context)

    /**
     * One error checker for every repository built here, made with a fresh default Gson; its
     * handler only writes each error to the debug log.
     */
    val checkSingleError = CheckSingleError(
        appServerApiErrorHandler = object : AppServerApiErrorHandler {
            override fun handleError(error: Throwable) {
                Timber.d(error, "shopping API error")
            }
        },
        gson = Gson(),
    )

    /**
     * Built on first access and then reused. Kotlin's lazy is synchronized by default, so
     * concurrent first reads still make a single cart.
     */
    val cart: ShoppingCartManager by lazy {
        // The arguments are positional, in the order the generated factory's newInstance declares
        // them, so a change to the cart's constructor must be matched here.
        ShoppingCartImpl_Factory.newInstance(
            appProperties,
            resources,
            errorsHelper,
            ShoppingCartRepositoryImpl(retrofit.create(ShoppingCartApi::class.java), checkSingleError),
            ViewDataFactory(),
            authManager,
            analytics,
        )
    }
}

/**
 * The shop screens' components: each makes its screen's view model factory (a view model per
 * back stack entry, with that entry's SavedStateHandle).
 */
class ComponentsHolder(private val dependencies: ShoppingDependencies) {

    /**
     * All six components are made together with the holder and keep no state of their own; as
     * inner classes they reach the holder's dependencies.
     */
    val startScreenComponent = StartScreenComponent()
    val catalogScreenComponent = CatalogScreenComponent()
    val goodsListComponent = GoodsListComponent()
    val detailScreenComponent = DetailScreenComponent()
    val cartScreenComponent = CartScreenComponent()
    val searchScreenComponent = SearchScreenComponent()

    /**
     * Returns a new repository on each call, so the goods list and search view models never share
     * one; both use the shared error checker.
     */
    private fun goodsListRepository() = GoodsListRepositoryImpl(
        api = dependencies.retrofit.create(GoodsListApi::class.java),
        checkSingleError = dependencies.checkSingleError,
    )

    inner class StartScreenComponent {
        // Each call returns a new factory, and each view model it makes gets its own block
        // controllers, repositories and use case.
        fun viewModelFactory() = StartScreenViewModel.Factory { handle ->
            with(dependencies) {
                // Three block controller factories, for brands, goods and labels; the label
                // factory has no repository and builds view data alone.
                val catalog = BlockControllerFactoriesCatalog(
                    brandsFactory = BrandsBlockControllerFactory(
                        BrandsBlockRepositoryImpl(retrofit.create(BrandsBlockApi::class.java), checkSingleError),
                        BrandsBlockViewDataFactory(),
                    ),
                    goodsFactory = GoodsBlockControllerFactory(
                        GoodsBlockRepositoryImpl(retrofit.create(GoodsBlockApi::class.java), checkSingleError),
                        GoodsBlockViewDataFactory(GoodsShortInfoViewDataFactory()),
                    ),
                    labelFactory = LabelBlockControllerFactory(LabelBlockViewDataFactory()),
                )
                // Positional arguments in the order newInstance takes them; the start screen
                // repository also gets the app properties.
                val useCase = StartScreenUseCase_Factory.newInstance(
                    catalog,
                    authManager,
                    StartScreenRepositoryImpl(retrofit.create(StartScreenApi::class.java), checkSingleError, appProperties),
                    resources,
                    errorsHelper,
                    analytics,
                )
                // The view model takes the use case, the shared cart and the entry's handle, in
                // that order.
                StartScreenViewModel(useCase, cart, handle)
            }
        }
    }

    inner class CatalogScreenComponent {
        fun rootCatalogViewModelFactory() = CatalogScreenViewModel.Factory { handle ->
            with(dependencies) {
                // The catalog repository gets the app properties besides the API and the error
                // checker.
                CatalogScreenViewModel(
                    CatalogRepository(retrofit.create(CatalogApi::class.java), checkSingleError, appProperties),
                    resources,
                    errorsHelper,
                    cart,
                    handle,
                )
            }
        }
    }

    inner class GoodsListComponent {
        fun viewModelFactory() = GoodsListViewModel.Factory { handle ->
            with(dependencies) {
                // The interactor gets Android's own Resources rather than the ResourcesProvider,
                // plus a fresh goods list repository.
                GoodsListViewModel(
                    GoodsListInteractorImpl(context.resources, errorsHelper, goodsListRepository()),
                    cart,
                    handle,
                )
            }
        }
    }

    inner class DetailScreenComponent {
        fun goodsDetailScreenViewModelFactory() = GoodsDetailScreenViewModel.Factory { handle ->
            with(dependencies) {
                // The argument order differs from the catalog's: here the cart comes before
                // resources and errorsHelper.
                GoodsDetailScreenViewModel(
                    GoodsDetailRepository(retrofit.create(GoodsDetailApi::class.java), checkSingleError, appProperties),
                    cart,
                    resources,
                    errorsHelper,
                    handle,
                )
            }
        }
    }

    inner class CartScreenComponent {
        /**
         * The cart screen has no repository: its view model gets only the shared cart, the helpers
         * and the handle.
         */
        fun cartScreenViewModelFactory() = CartScreenViewModel.Factory { handle ->
            with(dependencies) { CartScreenViewModel(cart, resources, errorsHelper, handle) }
        }
    }

    inner class SearchScreenComponent {
        /**
         * Search uses a new goods list repository instance, plus the app properties and the shared
         * cart.
         */
        fun searchViewModelFactory() = SearchViewModel.Factory { handle ->
            with(dependencies) { SearchViewModel(goodsListRepository(), errorsHelper, appProperties, cart, handle) }
        }
    }
}
