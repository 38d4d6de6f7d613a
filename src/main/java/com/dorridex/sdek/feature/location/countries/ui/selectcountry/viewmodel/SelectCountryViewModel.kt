/*
 * Loads countries for a filter mode and lets the user filter them by name prefix, exposing view
 * states and a search-enabled flag as LiveData. start posts Loading and turns search off while the
 * repository load runs on the IO scheduler. A non-empty result is kept in viewItems and turns
 * search on. Typed text passes through a subject that is debounced, deduplicated and filtered on
 * the computation scheduler. Updates use postValue because they arrive on background threads, and
 * onCleared disposes both subscriptions.
 */
package com.dorridex.sdek.feature.location.countries.ui.selectcountry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.exceptions.MissingPermissionException
import com.dorridex.sdek.core.app.model.ErrorActionData
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.model.SearchCountryResult
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.model.SelectCountryViewState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class SelectCountryViewModel @Inject constructor(
    private val repository: CountriesRepository,
    private val errorsHelper: ErrorsHelper
) : ViewModel() {

    private val _state = MutableLiveData<SelectCountryViewState>()
    private val searchTextSubject = PublishSubject.create<String>()
    /**
     * Subscribed at construction, so text entered before any load filters the empty viewItems and
     * yields EmptySearchResult.
     */
    private var searchDisposable = createSearchSubscription()
    private var loadDataDisposable: Disposable = Disposable.disposed()
    private val _searchIsEnabled = MutableLiveData<Boolean>()
    /**
     * Replaced only by a non-empty load; an empty load leaves the previous list here.
     */
    private var viewItems: List<Country> = listOf()

    val searchIsEnabled: LiveData<Boolean> get() = _searchIsEnabled
    val state: LiveData<SelectCountryViewState> get() = _state

    fun start(filterMode: FilterMode) {
        doLoadCountries(filterMode)
        disableSearch()
    }

    override fun onCleared() {
        loadDataDisposable.dispose()
        searchDisposable.dispose()
        super.onCleared()
    }

    fun onSearchTextEntered(text: String) = searchTextSubject.onNext(text)

    private fun createSearchSubscription(): Disposable = searchTextSubject
        .debounce { Observable.timer(300, TimeUnit.MILLISECONDS) }
        .distinctUntilChanged()
        .switchMap {
            // switchMap drops the filtering of an older query once a newer one arrives, so stale
            // matches are never posted.
            filterItems(it).subscribeOn(Schedulers.computation())
        }
        .subscribe(
            {
                // No matches give EmptySearchResult, which differs from EmptyCountryList, meaning
                // nothing was loaded.
                val result = if (it.isEmpty()) {
                    SearchCountryResult.EmptySearchResult
                } else {
                    SearchCountryResult.NotEmptyResult(it)
                }

                val viewState = SelectCountryViewState.ShowResult(result)
                _state.postValue(viewState)
            }
        )

    private fun doLoadCountries(filterMode: FilterMode) {
        _state.postValue(SelectCountryViewState.Loading)
        loadDataDisposable =
            repository.getCountriesFilterMode(filterMode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        doShowData(it)
                    },
                    {
                        // A missing permission still becomes an Error state; only the logging is
                        // skipped.
                        if (it !is MissingPermissionException) {
                            // это поведение не ошибочное.
                            Timber.e(it)
                        }
                        val data = ErrorActionData(errorsHelper.errorMessage(it))
                        _state.postValue(SelectCountryViewState.Error(data))
                    }
                )
    }

    private fun doShowData(items: List<Country>) {
        // An empty list posts EmptyCountryList and keeps search off; a non-empty one is stored for
        // filtering and turns search on.
        val enableSearch = !items.isEmpty()
        val result = when {
            items.isEmpty() -> SearchCountryResult.EmptyCountryList
            else -> {
                viewItems = items
                SearchCountryResult.NotEmptyResult(items)
            }
        }

        _state.postValue(SelectCountryViewState.ShowResult(result))

        if (enableSearch) {
            enableSearch()
        } else {
            disableSearch()
        }
    }

    /**
     * @param searchText - фильтруем по имени
     */
    private fun filterItems(searchText: String) = Observable.fromCallable {
        // Case-insensitive prefix match, e.g. "ger" matches "Germany" but not "Algeria"; an empty
        // query returns the whole list.
        viewItems.filter { it.name.startsWith(searchText, true) }
    }

    private fun enableSearch() {
        _searchIsEnabled.postValue(true)
    }

    private fun disableSearch() {
        _searchIsEnabled.postValue(false)
    }
}
