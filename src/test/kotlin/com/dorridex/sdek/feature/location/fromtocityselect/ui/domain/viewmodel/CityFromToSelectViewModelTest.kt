/*
 * Drives CityFromToSelectViewModel over city search against the server started once per class by
 * StandInServerRule. The view model works over either the real CitySearchRepositoryImpl behind
 * CitySearchManagerImpl or an inline manager. Each query goes into the view model, then
 * `settleMainLooper` lets the asynchronous result land, and only then is `viewState` read. One
 * test also calls the repository directly to check paging. The third test's manager fails its
 * first search so that the error view and its retry action can be exercised.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.domain.viewmodel

import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.data.server.responseparser.HandlePaginationResponse
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestParams
import com.dorridex.sdek.core.common.domain.model.pagination.CustomPaginationRequestResult
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.feature.location.fromtocityselect.domain.CitySearchManager
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectMode
import com.dorridex.sdek.feature.location.fromtocityselect.domain.repository.params.CitySearchParams
import com.dorridex.sdek.feature.location.fromtocityselect.impl.CitySearchManagerImpl
import com.dorridex.sdek.feature.location.fromtocityselect.impl.repository.CitySearchRepositoryImpl
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.StandInServerRule
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The from/to city picker over the stand-in's city search. */
@RunWith(RobolectricTestRunner::class)
class CityFromToSelectViewModelTest {
    /**
     * A getter, so each access fetches the application that Robolectric provides for the running
     * test.
     */
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Built anew on each call from the app component's location API and error checker, so requests
     * go through the app's own network setup.
     */
    private fun repository() = CitySearchRepositoryImpl(
        api = app.appComponent.locationApi(),
        handlePaginationResponse = HandlePaginationResponse(app.appComponent.checkSingleError()),
    )

    /**
     * By default the view model uses the real manager. With CitySelectKind.BOTH the picker asks
     * for a FROM city and then a TO city.
     */
    private fun viewModel(manager: CitySearchManager = CitySearchManagerImpl(repository())) =
        CityFromToSelectViewModel(manager, app.errorsHelper(), app.resources, CitySelectKind.BOTH)

    /**
     * Null while the view state holds no city list; otherwise the city names in list order.
     */
    private val CityFromToSelectViewModel.names get() = viewState.cityList?.map { it.name }

    @Test
    fun bothCitiesAreSearchedByTheirOwnKindAndThePickReturnsThem() {
        val viewModel = viewModel()
        // FROM search for "mo" yields Moscow and Mozdok but not Mozhaysk, while the TO search
        // below for "Moz" yields only Mozhaysk, so each mode searches its own set of cities.
        viewModel.onQueryTextChanged(CitySelectMode.FROM, "mo")
        settleMainLooper()
        assertEquals(listOf("Moscow", "Mozdok"), viewModel.names)

        // Picking the FROM city moves the active mode to TO without any further call.
        viewModel.onCitySelected(viewModel.viewState.cityList!!.first())
        assertEquals(CitySelectMode.TO, viewModel.viewState.activeSelectMode)
        viewModel.onQueryTextChanged(CitySelectMode.TO, "Moz")
        settleMainLooper()
        assertEquals(listOf("Mozhaysk"), viewModel.names)

        viewModel.onCitySelected(viewModel.viewState.cityList!!.single())
        // Once both cities are picked, the pair is published as an event whose first item is the
        // FROM city and whose second is the TO city.
        val picked = viewModel.pickedCities.value!!.getContentIfNotHandled()!!
        assertEquals("Moscow" to "Mozhaysk", picked.first?.name to picked.second?.name)
    }

    @Test
    fun citySearchPagesFollowThePaginationHeaders() {
        // Searches "m" with a page size of 3. Four cities match, so page 1 holds the first three
        // with `hasMore` true, and page 2 holds only Minsk with `hasMore` false.
        val search = { page: Int ->
            repository().searchCity(CustomPaginationRequestParams(CitySearchParams("m", null), page, 3), null, true)
                .blockingGet()
        }
        val first = search(1)
        assertEquals(listOf("Moscow", "Mozhaysk", "Mozdok"), first.items.map { it.name })
        assertTrue(first.hasMore)
        val last = search(2)
        assertEquals(listOf("Minsk"), last.items.map { it.name })
        assertFalse(last.hasMore)
    }

    @Test
    fun aFailedSearchShowsTheErrorViewWhoseRetrySearchesAgainAndNothingFoundSaysSo() {
        // A postfix decrement: the first call sees 1 > 0 and fails, then the counter is 0, so
        // every later call succeeds with an empty page.
        var failures = 1
        val manager = object : CitySearchManager {
            override fun searchShipmentFromCity(params: CustomPaginationRequestParams<CitySearchParams>) =
                if (failures-- > 0) Single.error(IOException("offline"))
                else Single.just(CustomPaginationRequestResult<CitySearchParams, City2>(params, emptyList(), false))

            // Delegates to the FROM search, so both modes share the one failure counter.
            override fun searchShipmentToCity(params: CustomPaginationRequestParams<CitySearchParams>) =
                searchShipmentFromCity(params)
        }
        val viewModel = viewModel(manager)
        viewModel.onQueryTextChanged(CitySelectMode.FROM, "zz")
        settleMainLooper()
        val error = viewModel.viewState.errorActionData
        assertNotNull(error)

        // The retry is the error's primary action. It runs the search again, and this time the
        // search succeeds with no cities, so the error clears and the empty-result message shows.
        viewModel.onErrorAction(error!!.primaryAction as ActionData)
        settleMainLooper()
        assertNull(viewModel.viewState.errorActionData)
        assertTrue(viewModel.viewState.isEmptySearchResultMessageVisible)
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
