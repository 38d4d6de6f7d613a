/*
 * Checks the paging, reload and error rules of the bonus burn forecast and of the loyalty level
 * view model, with no server involved. Forecast wires a real BonusBurnUC to an interactor whose
 * loadPage serves slices of an in-memory list, records each request, and can be switched to fail.
 * As the use case's output, Forecast keeps the last view state and every error message. Each event
 * is followed by settleMainLooper, so the asynchronous load has landed before the asserts. The
 * level test drives UserLoyaltyLevelViewModel with a loader that fails or returns a fixed level,
 * chosen by a flag.
 */
package com.dorridex.sdek.v2.modules.loyalty

import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.data.server.responseparser.PaginationRequestResponse
import com.dorridex.sdek.core.common.domain.model.pagination.PaginationViewState
import com.dorridex.sdek.core.common.domain.model.pagination.SimplePaginationRequestParams
import com.dorridex.sdek.core.model.domain.loyaltyprogram.bonusburn.BonusBurnForecastItem
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.v2.modules.loyaltylevels.domain.model.UserLoyaltyLevel
import com.dorridex.sdek.v2.modules.loyaltylevels.domain.model.UserLoyaltyLevelViewState
import com.dorridex.sdek.v2.modules.loyaltylevels.ui.UserLoyaltyLevelUiEvent
import com.dorridex.sdek.v2.modules.loyaltylevels.viewmodel.UserLoyaltyLevelViewModel
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.interactors.BonusBurnForecastInteractor
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model.BonusUiEvent
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.usecase.BonusBurnUC
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.usecase.BonusBurnUCContract
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnForecastItemConverter
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnForecastViewItem
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The rules the loyalty screens rest on: the forecast's pages, reload and refresh; the level's errors. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRulesTest {
    private val app: SdekApplication = ApplicationProvider.getApplicationContext()

    /** A forecast of [count] items served in pages as the server does; [failing] makes each load fail. */
    private inner class Forecast(count: Int) : BonusBurnUCContract.Output {
        // The amount equals the item's position, so amounts() can check order and completeness.
        // The day cycles through 1..28 to stay a valid date: item 27 gets day 28, item 28 gets day
        // 01.
        val all = (1..count).map { BonusBurnForecastItem(date = "2027-01-%02d".format(it % 28 + 1), amount = it) }
        // Every page request in order, so page, limit and offset can be asserted.
        val requested = mutableListOf<SimplePaginationRequestParams>()
        // While true, each load fails with an IOException.
        var failing = false
        var state: PaginationViewState<BonusBurnForecastViewItem>? = null
        val messages = mutableListOf<String>()
        val uc = BonusBurnUC(
            BonusBurnForecastInteractor(
                loadPage = { params ->
                    requested += params
                    if (failing) Single.error(IOException("down"))
                    else Single.just(
                        PaginationRequestResponse(
                            items = all.drop(params.offset).take(params.limit),
                            paginationTotalPages = (all.size + params.limit - 1) / params.limit,
                            paginationTotalCount = all.size,
                            paginationCurrentPage = params.page,
                        )
                    )
                },
                errorsHelper = app.appComponent.errorsHelper(),
                resources = app.resources,
            ),
            BonusBurnForecastItemConverter(app.resources),
        )

        override fun setBonusBurnForecastViewState(viewState: PaginationViewState<BonusBurnForecastViewItem>) {
            state = viewState
        }

        override fun showErrorMessage(message: String) {
            messages += message
        }

        fun event(event: BonusUiEvent.Burn) {
            uc.onEvent(event)
            settleMainLooper()
        }

        // Takes the text before the first space as an integer, so each amount text has to start
        // with the number.
        fun amounts() = state!!.items.map { it.amountText.substringBefore(' ').toInt() }
    }

    @Test
    fun `the forecast comes in pages of 20 from where the list ends, and stops after the last page`() {
        val forecast = Forecast(count = 45)
        // init takes this object as the output and starts the first page load.
        forecast.uc.init(forecast)
        settleMainLooper()
        assertEquals((1..20).toList(), forecast.amounts())
        assertTrue(forecast.state!!.hasMore)

        // Two more pages arrive: 21..40, then 41..45, after which hasMore is false.
        forecast.event(BonusUiEvent.Burn.LoadMore)
        forecast.event(BonusUiEvent.Burn.LoadMore)
        assertEquals((1..45).toList(), forecast.amounts())
        assertFalse(forecast.state!!.hasMore)
        // A LoadMore after the last page sends no request, so exactly three requests are recorded.
        forecast.event(BonusUiEvent.Burn.LoadMore)
        assertEquals(listOf(1 to 20, 2 to 20, 3 to 20), forecast.requested.map { it.page to it.limit })
    }

    @Test
    fun `reload starts again at the first page, and a failed refresh or next page keeps the list and tells why`() {
        val forecast = Forecast(count = 45)
        forecast.uc.init(forecast)
        settleMainLooper()
        forecast.event(BonusUiEvent.Burn.LoadMore)

        // A refresh replaces the 40 loaded items with the first page again, requested from offset
        // 0.
        forecast.event(BonusUiEvent.Burn.Reload(isRefresh = true))
        assertEquals((1..20).toList(), forecast.amounts())
        assertEquals(0, forecast.requested.last().offset)

        forecast.failing = true
        // Both failures keep the 20 items, clear both spinners and add one message each, giving
        // two.
        forecast.event(BonusUiEvent.Burn.LoadMore)
        forecast.event(BonusUiEvent.Burn.Reload(isRefresh = true))
        assertEquals((1..20).toList(), forecast.amounts())
        assertFalse(forecast.state!!.isRefreshing || forecast.state!!.isLoadingMore)
        assertEquals(2, forecast.messages.size)

        // A non-refresh reload clears the list. On failure it shows a full-screen error that
        // carries an action.
        forecast.event(BonusUiEvent.Burn.Reload(isRefresh = false))
        val error = forecast.state!!.errorActionData!!
        assertTrue(forecast.state!!.items.isEmpty())
        forecast.failing = false
        // The error's primary action reloads, which now succeeds and brings back the first page.
        forecast.event(BonusUiEvent.Burn.Action(error.primaryAction!!.actionCode))
        assertEquals((1..20).toList(), forecast.amounts())
    }

    @Test
    fun `the level's first failure shows the error, a failed refresh keeps the level, and each failure is told once`() {
        val level = UserLoyaltyLevel("Silver", null, null, 7, 2, "Gold", 8, emptyList())
        var failing = true
        // The view model loads on creation, so the first failing load runs before any event is
        // sent.
        val viewModel = UserLoyaltyLevelViewModel(
            loadLevel = { if (failing) Single.error(IOException("down")) else Single.just(level) },
            errorsHelper = app.appComponent.errorsHelper(),
        )
        settleMainLooper()
        assertEquals(UserLoyaltyLevelViewState.Error, viewModel.viewState.value)
        // getContentIfNotHandled gives the content only on its first read, so each failure's
        // message is consumed once.
        assertNotNull(viewModel.errorMessage.value!!.getContentIfNotHandled())

        failing = false
        viewModel.onUiEvent(UserLoyaltyLevelUiEvent.OnRetryClick)
        // Retry switches to Loading synchronously, before the load settles.
        assertEquals(UserLoyaltyLevelViewState.Loading, viewModel.viewState.value)
        settleMainLooper()
        assertEquals(UserLoyaltyLevelViewState.ShowData(level), viewModel.viewState.value)

        failing = true
        viewModel.onUiEvent(UserLoyaltyLevelUiEvent.OnRefresh)
        // A refresh keeps the data and shows the pull indicator. When it fails, the indicator
        // goes, the level stays, and a new message is posted.
        assertEquals(UserLoyaltyLevelViewState.ShowData(level, isPullRefreshVisible = true), viewModel.viewState.value)
        settleMainLooper()
        assertEquals(UserLoyaltyLevelViewState.ShowData(level), viewModel.viewState.value)
        assertNotNull(viewModel.errorMessage.value!!.getContentIfNotHandled())
    }
}
