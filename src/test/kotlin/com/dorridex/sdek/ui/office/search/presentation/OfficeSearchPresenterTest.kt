/*
 * Drives OfficeSearchPresenter by setting its model's query field, then reads results and flags
 * straight off mModel. A scripted interactor stands behind it, and time moves only on
 * Robolectric's paused main looper. The interactor records each query it is subscribed with into
 * asked. It answers with the far office before the near one, or fails for the query "fail", so the
 * tests can tell which searches ran and whether the presenter reordered the results. Time moves
 * only inside type, so each assertion follows a type call.
 */
package com.dorridex.sdek.ui.office.search.presentation

import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.business.office.search.IOfficeSearchInteractor
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel
import com.dorridex.sdek.core.mvp.view.IBaseView
import com.dorridex.sdek.data.model.SearchOfficeResult
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The office search's query rules: debounce, trim and case, sorting by distance, blank and failed searches. */
@RunWith(RobolectricTestRunner::class)
class OfficeSearchPresenterTest {
    /**
     * Queries in the order the presenter subscribed to them; Single.defer adds to it only on
     * subscription, so a search that is built but never subscribed leaves no trace.
     */
    private val asked = mutableListOf<String>()
    /**
     * Far lies about 0.25 degrees of latitude from the user's position, against about 0.001 for
     * near, so near must come first once the presenter sorts by distance.
     */
    private val far = Office(code = "FAR", address = "far", location = GeoLocation(56.0, 38.0))
    private val near = Office(code = "NEAR", address = "near", location = GeoLocation(55.751, 37.621))
    private val interactor = object : IOfficeSearchInteractor {
        override fun searchOffice(query: String): Single<SearchOfficeResult> = Single.defer {
            asked += query
            if (query == "fail") Single.error(IOException("offline")) else Single.just(SearchOfficeResult(query, mutableListOf(far, near)))
        }

        override fun isUserLoggedIn() = false
        override fun isV1LoggedIn() = false
        override fun isV2LoggedIn() = false
        override fun logout(showMessage: Boolean) = Unit
    }
    private val presenter = OfficeSearchPresenter(
        context = ApplicationProvider.getApplicationContext(),
        userLocation = Location("test").apply { latitude = 55.75; longitude = 37.62 },
        mInteractor = interactor,
        locationHelper = LocationHelper()
    ).apply {
        // A view whose setScreenModel does nothing, so the presenter has a bound view while the
        // tests read its state from mModel.
        bindView(object : IBaseView {
            override fun setScreenModel(screenModel: BaseScreenModel) = Unit
        }, "view")
    }
    private val model = presenter.mModel

    /**
     * Sets the query and advances the looper clock by pauseMs so due timers fire. It then
     * alternates draining the looper with real 10 ms sleeps, about 200 ms in all, so results
     * produced off the main thread can post back and run. The first test relies on a 200 ms pause
     * not starting a search while 500 ms does.
     */
    private fun type(text: String, pauseMs: Long) {
        model.query.set(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pauseMs))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aBurstOfTypingSearchesOnceTrimmedAndLowerCasedAndListsTheNearestFirst() {
        type("M", pauseMs = 200)
        type(" MosCow\t", pauseMs = 500)
        // Only the trimmed, lower-cased final text was searched; the "M" typed 200 ms earlier
        // never reached the interactor.
        assertEquals(listOf("moscow"), asked)
        assertEquals(listOf("NEAR", "FAR"), model.items.map { it.code })
        assertTrue(model.visibleClear.get())
        assertFalse(model.noResultState.get())
    }

    @Test
    fun aBlankQuerySearchesNothingAndAFailedSearchShowsNoResult() {
        // Spaces only: no search may run, and no no-result state is shown for it.
        type("   ", pauseMs = 500)
        assertTrue(asked.isEmpty())
        assertFalse(model.noResultState.get())
        type("fail", pauseMs = 500)
        assertEquals(listOf("fail"), asked)
        assertTrue(model.noResultState.get())
        assertFalse(model.initLoading.get())
    }
}
