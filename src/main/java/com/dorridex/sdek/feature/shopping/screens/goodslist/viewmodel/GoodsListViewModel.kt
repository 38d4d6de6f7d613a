package com.dorridex.sdek.feature.shopping.screens.goodslist.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationState
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.ShoppingViewModel
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsListScreenDestination
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.iteractors.GoodsListInteractor
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestResult
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.SortVariant
import com.dorridex.sdek.feature.shopping.screens.goodslist.ui.GoodsListScreenParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A goods list from the URL of the destination's arguments: its pages, its sort and, for a search
 * list, the search text. A new sort or search text loads the list again from its first page.
 */
class GoodsListViewModel(
    private val interactor: GoodsListInteractor,
    cart: ShoppingCartManager,
    savedStateHandle: SavedStateHandle,
) : ShoppingViewModel(cart) {

    val params: GoodsListScreenParams = GoodsListScreenDestination.argsFrom(savedStateHandle)

    private val state = MutableStateFlow(PaginationState<GoodsShortInfo, GoodsListRequestResult>(isLoading = true))
    val viewState: StateFlow<PaginationState<GoodsShortInfo, GoodsListRequestResult>> = state

    /** The search text the list was loaded with. */
    var searchString: String = params.searchQuery
        private set

    init {
        disposables.add(interactor.state.subscribe { state.value = it })
        reload()
    }

    val selectedSortVariant: SortVariant?
        get() = runCatching { interactor.getSortType() }.getOrNull()

    fun onSortVariantSelected(sortVariant: SortVariant) {
        interactor.updateSortType(sortVariant)
        reload()
    }

    /** Loads the list again for the search text [text]. */
    fun onSearch(text: String) {
        searchString = text
        reload()
    }

    fun loadNextPage() = interactor.loadNextPage()

    fun onUiEvent(event: ShoppingUiEvent) {
        when (event) {
            is NavigationRequestEvent.GoToGoodsList -> if (event.searchConfirmed) onSearch(event.searchString.orEmpty()) else navigate(event)
            is NavigationRequestEvent -> navigate(event)
            is ShoppingUiEvent.Reload -> reload()
            else -> Unit
        }
    }

    private fun reload() {
        // Before the first load the interactor holds no request, so no sort either.
        val sortVariant = runCatching { interactor.getSortType() }.getOrNull()
        interactor.reload(
            GoodsListRequestParams(
                apiPath = params.requestUrl,
                searchString = searchString.ifEmpty { null },
                sortVariant = sortVariant,
            )
        )
    }

    /** Makes the view model with the handle of its back stack entry. */
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): GoodsListViewModel
    }
}
