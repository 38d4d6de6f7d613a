/*
 * State holder for the from/to city picker; Compose reads it through viewState and errorMessage,
 * and the activity reads it through pickedCities. Typing updates a field and starts a first-page
 * search for that field's mode. Reaching the list end or pressing retry loads a page from
 * lastRequest. Picking a city fills the active field and then either publishes the result or moves
 * focus to the field that is still empty. searchTask, lastRequest and hasMore are the shared
 * paging state, and every search disposes the running one first, so only the newest request writes
 * results.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.domain.viewmodel

import android.content.res.Resources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestParams
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.fromtocityselect.domain.CitySearchManager
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectMode
import com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.params.CitySearchParams
import com.dorridex.sdek.feature.location.fromtocityselect.ui.domain.model.ViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The from/to city picker: each typed name is searched through [citySearchManager] page by page
 * (the next page when the list's end is reached), a tapped city fills the active field, and once
 * every field of [selectKind] has its city the pick is handed out through [pickedCities].
 */
class CityFromToSelectViewModel(
    private val citySearchManager: CitySearchManager,
    private val errorsHelper: ErrorsHelper,
    private val resources: Resources,
    val selectKind: CitySelectKind,
    initialFrom: City2? = null,
    initialTo: City2? = null,
) : ViewModel() {

    /**
     * Prefilled cities count as selected, so with BOTH and both prefilled, one new pick in either
     * field ends the screen; TO_ONLY starts in the TO field and the other kinds start in FROM.
     */
    var viewState by mutableStateOf(
        ViewState.createDefault().copy(
            enteredTextFrom = initialFrom?.name.orEmpty(),
            enteredTextTo = initialTo?.name.orEmpty(),
            selectedCityFrom = initialFrom,
            selectedCityTo = initialTo,
            activeSelectMode = if (selectKind == CitySelectKind.TO_ONLY) CitySelectMode.TO else CitySelectMode.FROM,
        )
    )
        private set

    /** A message for the snackbar. */
    var errorMessage by mutableStateOf<ViewModelSingleEvent<String>?>(null)
        private set

    /**
     * LiveData lets the activity observe picks with its lifecycle, and each pick is a new event
     * object.
     */
    private val _pickedCities = MutableLiveData<ViewModelSingleEvent<Pair<City2?, City2?>>>()

    /** The picked (from, to) cities; both null when the user went back without a pick. */
    val pickedCities: LiveData<ViewModelSingleEvent<Pair<City2?, City2?>>> get() = _pickedCities

    /**
     * Resolved once, at construction, from the kind.
     */
    val screenTitle: String = resources.getString(
        when (selectKind) {
            CitySelectKind.BOTH -> R.string.city_from_to_title_both
            CitySelectKind.FROM_ONLY -> R.string.city_from_to_title_from_only
            CitySelectKind.TO_ONLY -> R.string.city_from_to_title_to_only
        }
    )

    /**
     * Disposed means no load is running; onEndOfList relies on this, and doFinally resets the
     * field when a load ends or is disposed.
     */
    private var searchTask: Disposable = Disposable.disposed()
    /**
     * The latest load's request, reused for the next page and for retry; it is null until the
     * first search and is not cleared by a blank query.
     */
    private var lastRequest: CustomPaginationRequestParams<CitySearchParams>? = null
    /**
     * Taken from the latest successful page; onEndOfList loads more only while it is true.
     */
    private var hasMore = false

    /**
     * Editing a field drops that field's selected city and makes the field active, so the results
     * and the next pick go to it.
     */
    fun onQueryTextChanged(mode: CitySelectMode, query: String) {
        viewState = when (mode) {
            CitySelectMode.FROM -> viewState.copy(enteredTextFrom = query, selectedCityFrom = null)
            CitySelectMode.TO -> viewState.copy(enteredTextTo = query, selectedCityTo = null)
        }.copy(activeSelectMode = mode)
        // A blank query cancels any load and clears the list, progress, empty message and error,
        // leaving an idle screen.
        if (query.isBlank()) {
            searchTask.dispose()
            viewState = viewState.copy(
                cityList = null,
                isFullProgressIndicatorVisible = false,
                isSmallProgressIndicatorVisible = false,
                isEmptySearchResultMessageVisible = false,
                errorActionData = null,
            )
        } else {
            // Always starts again at page 1 with trimmed text: " Mos " searches "Mos", 20 per
            // page, with no device location.
            search(CustomPaginationRequestParams(CitySearchParams(query.trim(), null), page = 1, pageSize = PAGE_SIZE))
        }
    }

    /**
     * Only moves focus; the shown list and both selections stay as they are.
     */
    fun onQuerySourceChanged(mode: CitySelectMode) {
        viewState = viewState.copy(activeSelectMode = mode)
    }

    fun onCitySelected(city: City2) {
        // Cancels the load so a late page cannot refill the list that this pick clears.
        searchTask.dispose()
        // The city goes into whichever field is active, which is the one last typed in or focused.
        viewState = when (viewState.activeSelectMode) {
            CitySelectMode.FROM -> viewState.copy(enteredTextFrom = city.name, selectedCityFrom = city)
            CitySelectMode.TO -> viewState.copy(enteredTextTo = city.name, selectedCityTo = city)
        }.copy(cityList = null, isEmptySearchResultMessageVisible = false)
        val state = viewState
        // FROM_ONLY and TO_ONLY publish on any pick, with the other slot holding its prefilled
        // city or null. BOTH publishes only when both are set: picking FROM while TO is null moves
        // focus to TO, and picking TO then publishes the pair.
        when {
            selectKind == CitySelectKind.FROM_ONLY || selectKind == CitySelectKind.TO_ONLY ||
                (state.selectedCityFrom != null && state.selectedCityTo != null) ->
                _pickedCities.value = ViewModelSingleEvent(state.selectedCityFrom to state.selectedCityTo)
            // BOTH with one city missing: the other field is next.
            state.selectedCityFrom == null -> viewState = state.copy(activeSelectMode = CitySelectMode.FROM)
            else -> viewState = state.copy(activeSelectMode = CitySelectMode.TO)
        }
    }

    /** Asks for the next page while the last one said more remain and none is loading. */
    fun onEndOfList() {
        // Nothing to page before a first search.
        val request = lastRequest ?: return
        // A load in flight keeps searchTask undisposed, so repeated end-of-list calls make one
        // request; after page 1 reports more, this asks for page 2 with the same query and size.
        if (hasMore && searchTask.isDisposed) search(request.copy(page = request.page + 1))
    }

    fun onErrorAction(action: ActionData) {
        viewState = viewState.copy(errorActionData = null)
        // The error is cleared first, and only the retry action reloads lastRequest, which after a
        // first-page failure is that page 1 again.
        if (action.actionCode == ACTION_RETRY) lastRequest?.let { search(it) }
    }

    fun onBackPressed() {
        // The activity treats (null, null) as leaving without a result.
        _pickedCities.value = ViewModelSingleEvent(null to null)
    }

    override fun onCleared() {
        // Disposing keeps a pending callback from writing state into a view model that has been
        // cleared.
        searchTask.dispose()
        super.onCleared()
    }

    private fun search(request: CustomPaginationRequestParams<CitySearchParams>) {
        // Disposing the old chain runs its doFinally at once, resetting searchTask, before the new
        // subscription is stored below.
        searchTask.dispose()
        // Stored before loading, so onEndOfList and retry can build on it while it runs or after
        // it fails.
        lastRequest = request
        // Page 1 means a new query: the old list is dropped and the full progress shows, while
        // later pages keep the list and show the small progress.
        val firstPage = request.page == 1
        viewState = viewState.copy(
            cityList = if (firstPage) null else viewState.cityList,
            isFullProgressIndicatorVisible = firstPage,
            isSmallProgressIndicatorVisible = !firstPage,
            isEmptySearchResultMessageVisible = false,
            errorActionData = null,
        )
        // Read after the state update above, so the search goes to the field the query was typed
        // in, or to the active field when paging.
        val mode = viewState.activeSelectMode
        // Loads on the IO scheduler and handles the outcome on the main thread; the terminal event
        // is posted there, so doFinally's reset to disposed comes after this assignment, which is
        // how onEndOfList sees the load as finished.
        searchTask = when (mode) {
            CitySelectMode.FROM -> citySearchManager.searchShipmentFromCity(request)
            CitySelectMode.TO -> citySearchManager.searchShipmentToCity(request)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { searchTask = Disposable.disposed() }
            .subscribe(
                { result ->
                    hasMore = result.hasMore
                    // Later pages append: 20 rows plus a second page of 20 gives 40; the empty
                    // message shows only when the combined list is empty.
                    val cities = if (firstPage) result.items else viewState.cityList.orEmpty() + result.items
                    viewState = viewState.copy(
                        cityList = cities,
                        isFullProgressIndicatorVisible = false,
                        isSmallProgressIndicatorVisible = false,
                        isEmptySearchResultMessageVisible = cities.isEmpty(),
                    )
                },
                { error ->
                    val message = errorsHelper.errorMessage(error)
                    // cityList is left as it was: null after a first-page failure, the earlier
                    // rows after a later one.
                    viewState = viewState.copy(
                        isFullProgressIndicatorVisible = false,
                        isSmallProgressIndicatorVisible = false,
                        errorActionData = if (firstPage) {
                            // Only a first-page failure fills the list area with a retry error.
                            ErrorActionData(
                                errorMessage = message,
                                primaryAction = ActionData(ACTION_RETRY, resources.getString(R.string.action_retry)),
                            )
                        } else {
                            null
                        },
                    )
                    // A later page's failure keeps the list and only tells about it.
                    if (!firstPage) {
                        // Steps back to the last page that loaded, so the next end-of-list call
                        // repeats the failed one: a failed page 3 stores page 2, and onEndOfList
                        // asks for 3 again, while hasMore keeps the last good page's value.
                        lastRequest = request.copy(page = request.page - 1)
                        errorMessage = ViewModelSingleEvent(message)
                    }
                }
            )
    }

    private companion object {
        /**
         * Rows per page for every request here; onErrorAction matches the retry code against an
         * action's code.
         */
        const val PAGE_SIZE = 20
        const val ACTION_RETRY = "RETRY"
    }
}
