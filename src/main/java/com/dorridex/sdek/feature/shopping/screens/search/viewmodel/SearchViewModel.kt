package com.dorridex.sdek.feature.shopping.screens.search.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.feature.shopping.cart.ShoppingCartManager
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.ShoppingViewModel
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.repository.GoodsListRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** What the search screen shows. */
sealed interface SearchUIState {
    /** Nothing searched yet: the hint. */
    data object ShowStartMessage : SearchUIState

    /** A search runs. */
    data object Loading : SearchUIState

    /** The search found nothing. */
    data object ShowEmptyResult : SearchUIState

    /** The goods the search found (the first page). */
    data class ShowSearchResult(val data: List<GoodsShortInfo>) : SearchUIState
}

/**
 * The shop's search: each text typed searches the goods (the first page of the search list); a
 * result opens its goods, a confirmed search opens the whole search list. A failed search shows
 * its message in the snackbar.
 */
class SearchViewModel(
    private val repository: GoodsListRepository,
    private val errorsHelper: ErrorsHelper,
    private val appProperties: AppProperties,
    cart: ShoppingCartManager,
    @Suppress("unused") private val savedStateHandle: SavedStateHandle,
) : ShoppingViewModel(cart) {

    private val uiState: MutableState<SearchUIState> = mutableStateOf(SearchUIState.ShowStartMessage)
    val state: State<SearchUIState> = uiState

    /** The text searched last. */
    var searchString: String = ""
        private set

    private val errorData = MutableLiveData<ViewModelSingleEvent<String>>()
    val errorMessage: LiveData<ViewModelSingleEvent<String>> = errorData

    private var search: Disposable? = null

    /** The URL of the search list. */
    val searchUrl: String
        get() = "${appProperties.serverAddressWithoutLastSlash}/api/v2/onlineshop/cdekshopping/search"

    fun onSearchTextChanged(text: String) {
        searchString = text
        search?.dispose()
        if (text.isBlank()) {
            uiState.value = SearchUIState.ShowStartMessage
            return
        }
        uiState.value = SearchUIState.Loading
        search = repository.loadGoods(GoodsListRequestParams(apiPath = searchUrl, searchString = text, pageSize = PAGE_SIZE))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    uiState.value = if (result.items.isEmpty()) SearchUIState.ShowEmptyResult else SearchUIState.ShowSearchResult(result.items)
                },
                { error ->
                    uiState.value = SearchUIState.ShowStartMessage
                    errorData.value = ViewModelSingleEvent(errorsHelper.errorMessage(error))
                }
            )
        disposables.add(search!!)
    }

    fun onShoppingUiEvent(event: ShoppingUiEvent) {
        when (event) {
            // A confirmed search from the field opens the whole search list.
            is NavigationRequestEvent.GoToGoodsList -> navigate(
                if (event.loadDataUrl.isEmpty()) event.copy(loadDataUrl = searchUrl, title = event.searchString.orEmpty()) else event
            )
            is NavigationRequestEvent -> navigate(event)
            else -> Unit
        }
    }

    /** Makes the view model with the handle of its back stack entry. */
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SearchViewModel
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
