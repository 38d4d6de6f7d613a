/*
 * Loads one catalog level through the repository and keeps it in a StateFlow of
 * CatalogViewStateSnapshot. The category id comes from the destination's arguments and is empty
 * for the root. onLoad runs once on creation and again for each Reload event, and navigation
 * events are handed on to navigate.
 */
package com.dorridex.sdek.feature.shopping.screens.catalog.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ErrorViewData
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.ShoppingViewModel
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.catalog.domain.model.CatalogViewStateSnapshot
import com.dorridex.sdek.feature.shopping.screens.catalog.impl.CatalogRepository
import com.dorridex.sdek.feature.shopping.screens.destinations.CatalogScreenDestination
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A catalog level (the root, or the category of the destination's argument): loads it on
 * creation and on refresh; a category tap navigates.
 */
class CatalogScreenViewModel(
    private val repository: CatalogRepository,
    private val resources: ResourcesProvider,
    private val errorsHelper: ErrorsHelper,
    cart: ShoppingCartManager,
    savedStateHandle: SavedStateHandle,
) : ShoppingViewModel(cart) {

    /**
     * Read once, so every reload of this view model asks for the same level.
     */
    private val catalogId = CatalogScreenDestination.argsFrom(savedStateHandle).catalogId

    private val state = MutableStateFlow(CatalogViewStateSnapshot())
    val viewState: StateFlow<CatalogViewStateSnapshot> = state

    init {
        onLoad(false)
    }

    /** Loads the level again; [isPullToRefresh] keeps what is shown under the refresh indicator. */
    fun onLoad(isPullToRefresh: Boolean) {
        // A pull to refresh with categories shown gives firstLoad false, so only the refresh
        // indicator shows over the old data. A first load, a retry, or a pull with nothing shown
        // gives firstLoad true and a shimmer: the root's when catalogId is empty, the category's
        // otherwise.
        val hasData = state.value.data.subcategories.isNotEmpty()
        val firstLoad = !isPullToRefresh || !hasData
        state.value = state.value.copy(
            isCatalogLoading = firstLoad && catalogId.isEmpty(),
            isCategoryLoading = firstLoad && catalogId.isNotEmpty(),
            isUpdateIndicatorVisible = !firstLoad,
            errorViewData = null,
        )
        // Loading runs on the io scheduler and results come back on the main thread, where the
        // state is set. Success replaces the whole snapshot, clearing every flag and error.
        // Failure keeps the old data, clears the flags and sets the error screen's data with a
        // default message.
        disposables.add(
            repository.load(catalogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { catalog -> state.value = CatalogViewStateSnapshot(data = catalog) },
                    { error ->
                        state.value = CatalogViewStateSnapshot(
                            data = state.value.data,
                            errorViewData = ErrorViewData(
                                title = resources.getString(R.string.shopping_error_title),
                                message = errorsHelper.errorMessage(
                                    error,
                                    resources.getString(R.string.shopping_catalog_error_default_message),
                                ),
                                buttonText = resources.getString(R.string.action_retry),
                            ),
                        )
                    }
                )
        )
    }

    /**
     * Only navigation and reload events are handled; all others are ignored.
     */
    fun onUiEvent(event: ShoppingUiEvent) {
        when (event) {
            is NavigationRequestEvent -> navigate(event)
            is ShoppingUiEvent.Reload -> onLoad(event.isPullToRefreshRequested)
            else -> Unit
        }
    }

    /** Makes the view model with the handle of its back stack entry. */
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): CatalogScreenViewModel
    }
}
