/*
 * Text typed into the search goes into a PublishSubject. The stream trims it, waits for a 300 ms
 * pause, drops repeats, and uses switchMap so a newer query drops the result of an older request.
 * Each resulting state becomes viewState on the main thread. templatesViewState lists the saved
 * picks only while the state is the shared initial one. A pick from a template or from the results
 * goes through pick. pick rewrites the saved list, stored as Gson JSON in SharedPreferences, and
 * then calls onPicked. onCleared disposes the stream.
 */
package com.dorridex.sdek.feature.location.pvzsearch.ui.viewmodel

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.distanceFormat
import com.dorridex.sdek.feature.location.office.data.api.OfficesApi
import com.dorridex.sdek.feature.location.office.domain.model.PvzViewItem
import com.dorridex.sdek.feature.location.pvzsearch.domain.model.PvzSearchUiEvent
import com.dorridex.sdek.feature.location.pvzsearch.domain.model.PvzSearchViewState
import com.dorridex.sdek.feature.templates_location.domain.model.viewstate.TemplatesViewState
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The pickup-point search: a typed query (debounced, trimmed) finds the offices on the server,
 * nearest to [userLocation] first with their distances; an empty query shows the instruction and
 * the offices picked before (the templates). A pick is saved as a template and told to [onPicked].
 */
class PvzSearchViewModel(
    private val api: OfficesApi,
    private val resourcesProvider: ResourcesProvider,
    private val locationHelper: LocationHelper,
    private val userLocation: GeoLocation?,
    private val preferences: SharedPreferences,
    private val onPicked: (Office) -> Unit,
) : ViewModel() {
    private val gson = Gson()
    private val queries = PublishSubject.create<String>()
    /**
     * One shared instance: the subscriber tests for it by identity (===) to tell an empty query
     * from a search result, so an equal copy would hide the templates.
     */
    private val initial = PvzSearchViewState(message = message(R.string.pvz_search_initial_message))

    var viewState by mutableStateOf(initial)
        private set
    /**
     * Read from preferences once, when the model is built; later reads happen in the subscriber
     * below.
     */
    var templatesViewState by mutableStateOf(TemplatesViewState(templates()))
        private set

    /**
     * Trimming comes before debounce and distinctUntilChanged, so "abc " and "abc" count as the
     * same query and send no second request.
     */
    private val disposable = queries
        .map { it.trim() }
        .debounce(DEBOUNCE_MS, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .switchMap { query -> if (query.isEmpty()) Observable.just(initial) else search(query) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { state ->
            viewState = state
            // The saved picks are hidden while loading, on results and on errors. Returning to an
            // empty query rereads them, so picks made meanwhile show up.
            templatesViewState = TemplatesViewState(if (state === initial) templates() else emptyList())
        }

    fun onUiEvent(event: PvzSearchUiEvent) {
        when (event) {
            is PvzSearchUiEvent.OnSearchTextChanged -> queries.onNext(event.text)
            is PvzSearchUiEvent.OnOfficeTemplateSelected -> pick(event.office)
            is PvzSearchUiEvent.MainInstructionItemClick -> pick(event.item.office)
        }
    }

    /**
     * Latitude and longitude go as null without a location. With a location, results are sorted
     * nearest first and each gets a formatted distance. Without one, the server's order stays and
     * distances are null. An error becomes a hasError state instead of ending the stream, so later
     * queries still run. startWithItem first emits the current state marked as loading, so the old
     * items stay visible until the answer arrives.
     */
    private fun search(query: String): Observable<PvzSearchViewState> =
        api.searchOffices(query = query, latitude = userLocation?.latitude, longitude = userLocation?.longitude)
            .map { offices ->
                val items = offices.map { it.toOffice() }
                    .let { list -> userLocation?.let { list.sortedWith(Office.DistanceComparator(it, locationHelper)) } ?: list }
                    .map { office -> PvzViewItem(office = office, distance = userLocation?.let { distance(it, office) }) }
                // An empty answer carries the empty-result message; a non-empty one carries no
                // message.
                PvzSearchViewState(items = items, message = if (items.isEmpty()) message(R.string.pvz_search_empty_result) else null)
            }
            .onErrorReturn { PvzSearchViewState(hasError = true, message = message(R.string.pvz_search_error_message)) }
            .toObservable()
            .startWithItem(viewState.copy(isLoading = true))

    /**
     * distanceFormat turns the measured distance into a format resource and a value, which the
     * resources provider fills in.
     */
    private fun distance(from: GeoLocation, office: Office): String {
        val (format, value) = distanceFormat(locationHelper.distance(from, office.location))
        return resourcesProvider.getString(format, value)
    }

    private fun message(id: Int) = PvzSearchViewState.Message(resourcesProvider.getString(id))

    /**
     * Nothing saved yet gives an empty list.
     */
    private fun saved(): List<Office> =
        preferences.getString(KEY_TEMPLATES, null)?.let { gson.fromJson(it, Array<Office>::class.java).toList() }.orEmpty()

    /**
     * The template's title is the office address, or its code when the address is null.
     */
    private fun templates() = saved().map { TemplatesViewState.TemplateItem(title = it.address ?: it.code, office = it) }

    /** Keeps [office] first among the last [TEMPLATES] picks, and hands it on. */
    private fun pick(office: Office) {
        // Offices are matched by code. For example, with saved [B, A, C], picking A gives [A, B,
        // C], and picking D gives [D, B, A], dropping C.
        val offices = (listOf(office) + saved().filter { it.code != office.code }).take(TEMPLATES)
        // apply updates the in-memory preferences at once, so a later templates() call already
        // sees this pick.
        preferences.edit().putString(KEY_TEMPLATES, gson.toJson(offices)).apply()
        // Saving comes before the callback, because the callback may finish the activity.
        onPicked(office)
    }

    override fun onCleared() {
        // Dropping the subscription also discards a pending debounce and a running request.
        disposable.dispose()
    }

    companion object {
        /**
         * The pause in typing, in milliseconds, before a query is sent.
         */
        const val DEBOUNCE_MS = 300L
        /**
         * The most saved picks kept as templates.
         */
        private const val TEMPLATES = 3
        private const val KEY_TEMPLATES = "pvz_search_templates"
    }
}
