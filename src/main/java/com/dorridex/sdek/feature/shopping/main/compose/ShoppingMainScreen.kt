/*
 * Hosts the shopping feature's navigation inside a Scaffold and hands every outward-facing event
 * to callbacks supplied by the caller. ShoppingMainScreen owns one NavHostController and shares it
 * between ShoppingNavHost and a deep-link effect, so in-app moves and incoming links act on the
 * same back stack. ShoppingNavHost builds each destination's screen by hand. It takes that
 * screen's view-model factory from componentsHolder, feeds it a SavedStateHandle from the back
 * stack entry, and reports the destination to destinationChangeLintener. The deep-link
 * subscription lasts only while the screen stays in composition.
 */
package com.dorridex.sdek.feature.shopping.main.compose

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.model.app.applink.AppLink
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewDataFactory
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigateAction
import com.dorridex.sdek.feature.shopping.di.ComponentsHolder
import com.dorridex.sdek.feature.shopping.screens.NavGraphs
import com.dorridex.sdek.feature.shopping.screens.cart.ui.compose.CartScreen
import com.dorridex.sdek.feature.shopping.screens.cart.viewmodel.CartScreenViewModel
import com.dorridex.sdek.feature.shopping.screens.catalog.ui.compose.CatalogScreen
import com.dorridex.sdek.feature.shopping.screens.catalog.viewmodel.CatalogScreenViewModel
import com.dorridex.sdek.feature.shopping.screens.destinations.CartScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.CatalogScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsDetailScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsListScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.SearchScreenDestination
import com.dorridex.sdek.feature.shopping.screens.destinations.StartScreenDestination
import com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.GoodsDetailScreen
import com.dorridex.sdek.feature.shopping.screens.detail.ui.viewmodel.GoodsDetailScreenViewModel
import com.dorridex.sdek.feature.shopping.screens.goodslist.ui.GoodsListScreen
import com.dorridex.sdek.feature.shopping.screens.goodslist.viewmodel.GoodsListViewModel
import com.dorridex.sdek.feature.shopping.screens.search.ui.SearchScreen
import com.dorridex.sdek.feature.shopping.screens.search.viewmodel.SearchViewModel
import com.dorridex.sdek.feature.shopping.screens.start.screen.ui.StartScreen
import com.dorridex.sdek.feature.shopping.screens.start.screen.viewmodel.StartScreenViewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.spec.DestinationSpec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable

/**
 * Entry composable of the feature; it keeps no state of its own beyond the remembered controller
 * and scaffold state, and passes the listeners down unchanged.
 */
@Composable
fun ShoppingMainScreen(
    deeplinksFlow: Flowable<ViewModelSingleEvent<Uri>>,
    componentsHolder: ComponentsHolder,
    imageLoaderHolder: ImageLoaderHolder,
    onAction: (String) -> Unit,
    onBackPressed: () -> Unit,
    bannerClickListener: (AppLink) -> Unit,
    navigateActionListner: (NavigateAction) -> Unit,
    destinationChangeLintener: (DestinationSpec<*>) -> Unit,
) {
    // Remembered, so the same controller survives recomposition; both the nav host and the
    // deep-link effect below must use this one instance, or links would be navigated on a
    // controller that holds no graph.
    val navController = rememberNavController()
    // System back presses reaching this handler go to onBackPressed.
    BackHandler {
        onBackPressed()
    }
    // Remembered alongside the controller and given only to the Scaffold here.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = Modifier
            .semantics {
                // Adds the test tag defined at the bottom of the file to the Scaffold's node.
                this.ShoppingMainScreenSemantics()
            },
        scaffoldState = scaffoldState
    ) {
        // Applies the Scaffold's content padding so the hosted screens are laid out inside the
        // area the Scaffold leaves free.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = it)
        ) {
            WindowInsets.statusBars
            ShoppingNavHost(
                navController,
                componentsHolder,
                imageLoaderHolder,
                onAction,
                bannerClickListener,
                navigateActionListner,
                destinationChangeLintener
            )

            // The key is a constant, so the effect starts once on entering composition and is
            // disposed only on leaving it; a different deeplinksFlow passed on a later
            // recomposition is not resubscribed.
            DisposableEffect("deeplinks") {
                deeplinksEffect(deeplinksFlow, navController)
            }
        }
    }
}

/**
 * Builds the graph from NavGraphs.root. For each destination it supplies the composable call
 * itself, so that screens can receive view models built from componentsHolder plus the shared
 * listeners.
 */
@Composable
private fun ShoppingNavHost(
    navController: NavHostController,
    componentsHolder: ComponentsHolder,
    imageLoaderHolder: ImageLoaderHolder,
    onAction: (String) -> Unit,
    bannerClickListener: (AppLink) -> Unit,
    navigateActionListner: (NavigateAction) -> Unit,
    destinationChangeLintener: (DestinationSpec<*>) -> Unit
) {

    DestinationsNavHost(
        navGraph = NavGraphs.root,
        navController = navController,
        manualComposableCallsBuilder = {
            composable(com.dorridex.sdek.feature.shopping.screens.destinations.StartScreenDestination) {
                // Runs during composition, so the listener hears this destination on every
                // recomposition of the entry, not only when it is first navigated to; every
                // destination below does the same.
                destinationChangeLintener(StartScreenDestination)
                // The factory is read on each composition but only used when no
                // StartScreenViewModel exists yet for this back stack entry.
                val factory = componentsHolder.startScreenComponent.viewModelFactory()
                // View model is scoped to the current ViewModelStoreOwner and gets a SavedStateHandle
                val viewModel: StartScreenViewModel = viewModel {
                    // Inside the viewModel initializer, createSavedStateHandle reads the back
                    // stack entry's creation extras, so the handle carries this destination's
                    // navigation arguments.
                    factory.create(createSavedStateHandle())
                }

                // The navigator handles moves within this graph, while banner clicks and navigate
                // actions go to the caller's listeners.
                StartScreen(
                    viewModel,
                    destinationsNavigator,
                    imageLoaderHolder,
                    bannerClickListener,
                    navigateActionListner
                )
            }
            composable(com.dorridex.sdek.feature.shopping.screens.destinations.GoodsDetailScreenDestination) {
                // Same pattern as the start screen: report the destination, then build its view
                // model from the detail component's factory.
                destinationChangeLintener(GoodsDetailScreenDestination)
                val factory = componentsHolder.detailScreenComponent
                    .goodsDetailScreenViewModelFactory()
                val viewModel: GoodsDetailScreenViewModel = viewModel {
                    factory.create(createSavedStateHandle())
                }
                // Only the detail screen receives onAction, and with it the navigate-action
                // listener.
                GoodsDetailScreen(
                    viewModel,
                    imageLoaderHolder,
                    destinationsNavigator,
                    onAction,
                    navigateActionListner
                )
            }

            composable(com.dorridex.sdek.feature.shopping.screens.destinations.CartScreenDestination) {
                // Same pattern, with the factory from the cart component.
                destinationChangeLintener(CartScreenDestination)
                val factory = componentsHolder.cartScreenComponent
                    .cartScreenViewModelFactory()
                val viewModel: CartScreenViewModel = viewModel {
                    factory.create(createSavedStateHandle())
                }

                CartScreen(
                    viewModel,
                    destinationsNavigator,
                    imageLoaderHolder,
                    navigateActionListner
                )
            }

            composable(com.dorridex.sdek.feature.shopping.screens.destinations.CatalogScreenDestination) {
                // Same pattern; the catalog screen gets no outward listeners, only the navigator.
                destinationChangeLintener(CatalogScreenDestination)
                val factory = componentsHolder.catalogScreenComponent
                    .rootCatalogViewModelFactory()
                val viewModel: CatalogScreenViewModel = viewModel {
                    factory.create(createSavedStateHandle())
                }
                CatalogScreen(viewModel, imageLoaderHolder, destinationsNavigator)
            }

            composable(com.dorridex.sdek.feature.shopping.screens.destinations.GoodsListScreenDestination) {
                // Same pattern, with the factory from the goods-list component.
                destinationChangeLintener(GoodsListScreenDestination)
                val factory = componentsHolder.goodsListComponent.viewModelFactory()
                val viewModel: GoodsListViewModel = viewModel {
                    factory.create(createSavedStateHandle())
                }
                // A new GoodsShortInfoViewDataFactory is built on every recomposition of this
                // entry, since it is neither remembered nor held by the view model.
                GoodsListScreen(
                    viewModel = viewModel,
                    imageLoaderHolder = imageLoaderHolder,
                    navigator = destinationsNavigator,
                    goodsViewDataFactory = GoodsShortInfoViewDataFactory()
                )
            }

            composable(com.dorridex.sdek.feature.shopping.screens.destinations.SearchScreenDestination) {
                // Same pattern; the search screen receives just its view model and the navigator.
                destinationChangeLintener(SearchScreenDestination)
                val factory = componentsHolder.searchScreenComponent.searchViewModelFactory()
                val viewModel: SearchViewModel = viewModel {
                    factory.create(createSavedStateHandle())
                }
                SearchScreen(viewModel, destinationsNavigator)
            }
        }
    )
}

/** Marks the shop's root for tests and the printed screen. */
private fun SemanticsPropertyReceiver.ShoppingMainScreenSemantics() {
    // UI tests find the shop's root node by this exact string, so renaming it breaks them.
    testTag = "ShoppingMainScreen"
}

/**
 * Opens each deep link of [deeplinksFlow] (once) in [navController], on the main thread; the
 * subscription ends with the effect.
 */
private fun DisposableEffectScope.deeplinksEffect(
    deeplinksFlow: Flowable<ViewModelSingleEvent<Uri>>,
    navController: NavHostController,
): DisposableEffectResult {
    // observeOn moves delivery to the main thread, which NavController requires for navigate; the
    // flow may emit on any thread.
    val subscription = deeplinksFlow
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { event -> event.getContentIfNotHandled()?.let { uri -> navController.navigate(uri) } }
    // Disposing when the effect leaves composition stops navigation calls on a controller whose
    // host is gone.
    return onDispose { subscription.dispose() }
}
