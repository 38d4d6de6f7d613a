/*
 * Checks that the country search keeps only countries whose name starts with the typed text,
 * ignoring case, once 300 ms of virtual time have passed. The repository is an inline object that
 * returns three fixed countries, and the errors helper is a dynamic proxy. RxJava's scheduler
 * hooks make IO work run on the calling thread and put computation work on a TestScheduler. Each
 * query is typed, then the clock is advanced, then the main looper is drained, and only then is
 * `state` read.
 */
package com.dorridex.sdek.feature.location.countries.ui.selectcountry.viewmodel

import android.os.Looper
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.model.SearchCountryResult
import com.dorridex.sdek.feature.location.countries.ui.selectcountry.model.SelectCountryViewState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** Country search: a case-insensitive name prefix filter, applied 300 ms after typing stops. */
@RunWith(RobolectricTestRunner::class)
class SelectCountryViewModelTest {

    /**
     * Virtual clock: nothing scheduled on it runs until the test calls `advanceTimeBy`, so the 300
     * ms wait passes only when the test says so.
     */
    private val time = TestScheduler()

    /**
     * Clears the scheduler hooks set in the test so that they cannot carry over into other test
     * classes in the same JVM.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun searchKeepsCountriesWhoseNameStartsWithTheTextIgnoringCase() {
        // Trampoline runs IO work at once on the calling thread, so the repository's Single has
        // already resolved by the time the next line runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Work on the computation scheduler is routed to the virtual clock, so any delay there is
        // driven only by `time`.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val countries = listOf(
            Country(code = "RU", name = "Russia", phoneCode = "7", phoneLength = 11),
            Country(code = "BY", name = "Belarus", phoneCode = "375", phoneLength = 12),
            Country(code = "RS", name = "Serbia", phoneCode = "381", phoneLength = 12),
        )
        // Returns the same three countries whatever filter mode is asked for, so only the search
        // text decides the result.
        val repository = object : CountriesRepository {
            override fun getCountriesFilterMode(filterMode: FilterMode) = Single.just(countries)
        }
        // Every method call on this proxy returns an empty string, so only String-returning
        // methods of ErrorsHelper can be called without a ClassCastException.
        val errors = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ErrorsHelper::class.java)) { _, _, _ -> "" } as ErrorsHelper
        val viewModel = SelectCountryViewModel(repository, errors)
        // Loads the country list that later searches filter.
        viewModel.start(FilterMode.ORDER)

        // "rU" matches only "Russia" ignoring case: "Belarus" and "Serbia" start with other
        // letters, so the expected list is `countries.take(1)`.
        viewModel.onSearchTextEntered("rU")
        time.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        // Runs whatever was posted to the main looper, so the filtered result has reached `state`
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            SelectCountryViewState.ShowResult(SearchCountryResult.NotEmptyResult(countries.take(1))),
            viewModel.state.value,
        )

        // "ia" ends "Russia" and "Serbia" but starts neither, so an empty result shows that the
        // match is on the start of the name and not anywhere in it.
        viewModel.onSearchTextEntered("ia")
        time.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SelectCountryViewState.ShowResult(SearchCountryResult.EmptySearchResult), viewModel.state.value)
    }
}
