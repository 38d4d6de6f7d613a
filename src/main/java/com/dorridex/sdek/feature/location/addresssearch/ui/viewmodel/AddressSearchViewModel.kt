/*
 * Runs the address search screen. Text changes pass through onSearchTextChanged into a
 * PublishSubject, which is debounced by 300 ms and switch-mapped, so only the newest text's
 * request is delivered. Each request first emits a loading copy of the current state and then
 * either the results or an error copy. Blank text clears the results at once and shows the saved
 * templates. Confirming an address stores its line at the front of a per-city list in preferences,
 * keeping at most three, and emits it through confirmed. The one subscription lasts as long as the
 * view model and is disposed in onCleared.
 */
package com.dorridex.sdek.feature.location.addresssearch.ui.viewmodel

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.common.domain.model.ViewModelSingleEvent
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.addresssearch.domain.model.SearchedAddress
import com.dorridex.sdek.feature.location.addresssearch.domain.repository.AddressSearchRepository
import com.dorridex.sdek.feature.location.addresssearch.ui.model.AddressSearchUiEvent
import com.dorridex.sdek.feature.location.addresssearch.ui.model.AddressSearchViewState
import com.dorridex.sdek.feature.templates_location.domain.model.viewstate.TemplatesViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Delivery-address search in [city]: the typed text is searched 300 ms after typing stops (a
 * newer text drops the older search); a whole address is confirmed, a partial one goes back into
 * the field to be typed on. Confirmed addresses are kept in [preferences] and offered as
 * templates while the field is empty.
 */
class AddressSearchViewModel(
    private val repository: AddressSearchRepository,
    private val city: City2?,
    private val preferences: SharedPreferences,
) : ViewModel() {

    /**
     * Starts with no loading, no error, no hint or message and an empty list.
     */
    var viewState by mutableStateOf(
        AddressSearchViewState.ShowSearchAddress(
            isLoading = false,
            isError = false,
            viewData = AddressSearchViewState.ViewData(null, null, AddressSearchViewState.AddressList(emptyList())),
        )
    )
        private set

    /**
     * Read from preferences at construction. The templates are visible only when the field is
     * empty and this city has saved lines.
     */
    var templatesViewState by mutableStateOf(templates(visible = true))
        private set

    private val _newSearchString = MutableLiveData<ViewModelSingleEvent<String>>()

    /** Text that the screen puts into its field. */
    val newSearchString: LiveData<ViewModelSingleEvent<String>> get() = _newSearchString

    private val _confirmed = MutableLiveData<ViewModelSingleEvent<SearchedAddress>>()

    /** The address the user settled on. */
    val confirmed: LiveData<ViewModelSingleEvent<SearchedAddress>> get() = _confirmed

    /**
     * Has no distinctUntilChanged, so a retry can push the same text again.
     */
    private val searchText = PublishSubject.create<String>()
    /**
     * The latest text seen by onSearchTextChanged. The subscription checks it to drop results that
     * arrive after the field became blank.
     */
    private var lastText = ""
    /**
     * debounce emits on RxJava's computation scheduler, so observeOn moves the stream back to the
     * main thread before switchMap. search() and the state writes therefore run on the main
     * thread. For example, if "Len" is typed and then cleared within 300 ms, a result for "Len"
     * arriving meanwhile is dropped because lastText is blank.
     */
    private val searchTask: Disposable = searchText
        .debounce(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .switchMap { text -> search(text) }
        .subscribe { if (lastText.isNotBlank()) viewState = it }

    fun onUiEvent(event: AddressSearchUiEvent) {
        when (event) {
            is AddressSearchUiEvent.OnSearchTextChanged -> onSearchTextChanged(event.text)
            is AddressSearchUiEvent.OnAddressClick -> if (event.address.isCompleted) {
                // A completed suggestion is precise down to the house and is confirmed at once.
                confirm(event.address)
            } else {
                // The trailing space lets the user type straight on, for example a house number
                // after a street. Calling onSearchTextChanged here starts the search now, and a
                // later OnSearchTextChanged carrying the same text is ignored by the equality
                // check.
                val text = event.address.searchString + " "
                _newSearchString.value = ViewModelSingleEvent(text)
                onSearchTextChanged(text)
            }
            is AddressSearchUiEvent.OnConfirmed -> confirm(event.address)
            // Retry still goes through the debounce. A blank lastText makes search() return
            // nothing.
            AddressSearchUiEvent.OnRetry -> searchText.onNext(lastText)
        }
    }

    override fun onCleared() {
        searchTask.dispose()
        super.onCleared()
    }

    private fun onSearchTextChanged(text: String) {
        // Equal text is ignored, so echoed events neither reset the templates nor search again.
        if (text == lastText) return
        lastText = text
        templatesViewState = templates(visible = text.isBlank())
        // Blank text clears the list and flags at once instead of waiting for the debounce, and
        // search() then emits nothing for it.
        if (text.isBlank()) {
            viewState = viewState.copy(isLoading = false, isError = false, viewData = viewState.viewData.copy(
                hintMessage = null, message = null, addressList = AddressSearchViewState.AddressList(emptyList())
            ))
        }
        searchText.onNext(text)
    }

    private fun search(text: String): Observable<AddressSearchViewState.ShowSearchAddress> {
        // Even this empty stream makes switchMap dispose the running request, so a stale result
        // cannot follow a cleared field.
        if (text.isBlank()) return Observable.empty()
        // The text is trimmed before it is sent. A null city searches without a city.
        return repository.searchAddress(text.trim(), city)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { results ->
                AddressSearchViewState.ShowSearchAddress(
                    isLoading = false,
                    isError = false,
                    viewData = AddressSearchViewState.ViewData(
                        hintMessage = results.hintMessage,
                        message = results.message,
                        addressList = AddressSearchViewState.AddressList(results.items),
                    ),
                )
            }
            .onErrorReturn { viewState.copy(isLoading = false, isError = true) }
            .toObservable()
            .startWithItem(viewState.copy(isLoading = true, isError = false))
    }

    private fun confirm(address: SearchedAddress) {
        val saved = savedAddresses()
        // Example: saved "B","A","C" and confirming "A" gives "A","B","A","C", then distinct gives
        // "A","B","C". Confirming "D" next gives "D","A","B", dropping the oldest line. apply()
        // writes asynchronously.
        preferences.edit().putString(templatesKey(), (listOf(address.searchString) + saved).distinct().take(MAX_TEMPLATES).joinToString("\n")).apply()
        _confirmed.value = ViewModelSingleEvent(address)
    }

    private fun templates(visible: Boolean): TemplatesViewState {
        // With no city the list stays empty, so templates never show. confirm still writes under
        // the key "templates_null". Saved lines are rebuilt as completed, delivery-available
        // addresses holding only the line and the city, so tapping one confirms it directly.
        val items = if (city == null) emptyList() else savedAddresses().map { line ->
            TemplatesViewState.TemplateItem(
                title = line,
                address = SearchedAddress(
                    searchString = line,
                    city = city,
                    street = null,
                    house = null,
                    postcode = null,
                    isCompleted = true,
                    isDeliveryAvailable = true,
                ),
            )
        }
        // Visible only when it is asked to be and there is at least one item.
        return TemplatesViewState(isVisible = visible && items.isNotEmpty(), items = items)
    }

    /**
     * A missing key gives an empty list, and blank pieces from the split are dropped.
     */
    private fun savedAddresses(): List<String> =
        preferences.getString(templatesKey(), null)?.split("\n")?.filter { it.isNotBlank() }.orEmpty()

    /**
     * One key per city id, so each city keeps its own templates.
     */
    private fun templatesKey() = "templates_${city?.id}"

    private companion object {
        /**
         * The cap is applied after duplicates are removed in confirm.
         */
        const val MAX_TEMPLATES = 3
    }
}
