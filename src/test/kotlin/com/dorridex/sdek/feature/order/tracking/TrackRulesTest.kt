/*
 * Tests two tracking pieces directly, with inline APIs that count and record what they are asked.
 * The status dictionary goes through StatusesRepositoryImpl, which caches in CdekOrderStatusDao
 * over the app's preferences. Find-order goes through FindOrderUseCase, whose Output records every
 * view state and the found order. `await` polls a condition while draining the main looper,
 * because both pieces finish their work asynchronously. JUnit builds a new instance for each test,
 * so the counters and lists start empty in each one.
 */
package com.dorridex.sdek.feature.order.tracking

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.feature.order.cdek.track.impl.data.api.TrackOrdersApi
import com.dorridex.sdek.feature.order.cdek.track.impl.data.api.model.TrackOrdersDto
import com.dorridex.sdek.feature.order.cdek.track.impl.repository.TrackOrdersRepositoryImpl
import com.dorridex.sdek.feature.order.common.domain.thirdpartyorder.FindOrderOrigin
import com.dorridex.sdek.feature.order.common.orderstatus.impl.StatusesRepositoryImpl
import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.api.CdekOrdersStatusesApi
import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.api.model.OrderStatusTypeDto
import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.dao.CdekOrderStatusDao
import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider
import com.dorridex.sdek.feature.order.common.universaltracking.findorder.OrderTrackingInfo
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.ActionButton
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.params.FindOrderParams
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.viewstate.FindOrderViewState
import com.dorridex.sdek.feature.order.tracking.findorder.domain.usecase.FindOrderUseCaseContract
import com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api.FindOrderApi
import com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api.model.FindOrderDto
import com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api.model.FoundOrderDto
import com.dorridex.sdek.feature.order.tracking.findorder.impl.repository.FindOrderRepositoryImpl
import com.dorridex.sdek.feature.order.tracking.findorder.impl.usecase.FindOrderUseCase
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the tracking jobs rest on: the status dictionary's expiry, find-order results, the phone digits. */
@RunWith(RobolectricTestRunner::class)
class TrackRulesTest {
    private val app: SdekApplication = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks the app component for its error checker.
     */
    private val checkSingleError get() = app.appComponent.checkSingleError()

    /**
     * Polls `condition` every 10 ms, draining the main looper between tries so that posted results
     * are delivered. It fails with "timed out" once 5 s have passed.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    // The status dictionary

    private var statusCalls = 0
    /**
     * Mutable so that the test can change what the server answers after the first load.
     */
    private var serverTitle = "In transit"
    private val statusesApi = object : CdekOrdersStatusesApi {
        // `fromCallable` defers the body to subscription time, so `statusCalls` counts real
        // fetches and not the creation of the Single. The "BAD" entry carries a colour string that
        // is not a colour.
        override fun getOrderStatusTypes() = Single.fromCallable {
            statusCalls++
            listOf(OrderStatusTypeDto("IN_TRANSIT", serverTitle, "#F29900"), OrderStatusTypeDto("BAD", "Bad", "no colour"))
        }
    }

    /**
     * A new repository on each call, but the DAO reads the app's stored dictionary, so a cache
     * written by one call is seen by the next. The `!!` fails the test if IN_TRANSIT is missing.
     */
    private fun statusTitle(): String =
        StatusesRepositoryImpl(CdekOrderStatusDao(app), statusesApi, checkSingleError).getOrderStatusMap().blockingGet()["IN_TRANSIT"]!!.title

    @Test
    fun statusDictionaryIsLoadedOnceKeptWhileFreshAndRefreshedInTheBackgroundOnceExpired() {
        // The first read fetches from the server, making one call.
        assertEquals("In transit", statusTitle())
        assertEquals(1, statusCalls)
        serverTitle = "On the way"
        // With the server title changed, the read is still served from the fresh cache, and no
        // second call is made.
        assertEquals("In transit", statusTitle())
        assertEquals(1, statusCalls)

        // A day and a bit later the cached entry is still given at once, and the server's new one saved for later reads.
        val prefs = app.getSharedPreferences("order_statuses", Context.MODE_PRIVATE)
        // Backdates the save time by 25 hours, more than a day, so the cache counts as expired.
        // `commit` writes at once, so the next read sees it.
        prefs.edit().putLong("savedAt", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit()
        // An expired dictionary is still returned at once with its old title while the refresh
        // runs in the background.
        assertEquals("In transit", statusTitle())
        // Waits until the background fetch has happened and its new title is stored, before
        // checking that later reads use it.
        await { statusCalls == 2 && CdekOrderStatusDao(app).loadOrderStatusTypeData().types.any { it.title == "On the way" } }
        assertEquals("On the way", statusTitle())
        assertEquals(2, statusCalls)
        // Entries without a readable colour are left out.
        assertEquals(listOf("IN_TRANSIT"), CdekOrderStatusDao(app).loadOrderStatusTypeData().types.map { it.code })
    }

    // Find order

    private var answer = FindOrderDto("NOT_FOUND", null, null, null)
    /**
     * The last-digits code sent with each find request, in order, with null for a request that had
     * none.
     */
    private val digitsSent = mutableListOf<String?>()
    private val states = mutableListOf<FindOrderViewState>()
    private var found: OrderTrackingInfo? = null

    /**
     * Lazy, so the use case is built on first use after the fields it writes to are set up. Its
     * `init` hands it an Output whose only working callbacks record view states and the found
     * order.
     */
    private val useCase by lazy {
        val findApi = object : FindOrderApi {
            // The body runs at subscription, recording the digits and answering with whatever
            // `answer` holds at that moment.
            override fun findOrder(trackingNumber: String, lastDigitsCode: String?) =
                Single.fromCallable { digitsSent += lastDigitsCode; answer }
        }
        val unusedTrackApi = object : TrackOrdersApi {
            override fun loadOrders(numbers: String) = Single.error<TrackOrdersDto>(UnsupportedOperationException())
        }
        FindOrderUseCase(
            repository = FindOrderRepositoryImpl(findApi, checkSingleError),
            ordersRepository = TrackOrdersRepositoryImpl(app, unusedTrackApi, checkSingleError),
            authManager = app.appComponent.authManager(),
            resourcesProvider = ResourcesProvider(app),
            errorsHelper = app.appComponent.errorsHelper()
        ).apply {
            init(object : FindOrderUseCaseContract.Output {
                override fun clearOrderNumberSearhField() = Unit
                override fun requestAuth() = Unit
                override fun cancelFindOrderFragment() = Unit
                override fun showFoundOrderDetail(trackingInfo: OrderTrackingInfo) { found = trackingInfo }
                override fun sendFindOrderResponse(orderNumber: String) = Unit
                override fun setViewState(findOrderViewState: FindOrderViewState) { states += findOrderViewState }
            })
        }
    }

    /**
     * Sets the next server answer, clears old states and looks up "LP1". It waits for the first
     * state that is not Loading, or for a found order, and returns the last state recorded.
     */
    private fun search(dto: FindOrderDto): FindOrderViewState {
        answer = dto
        states.clear()
        useCase.findOrder(FindOrderParams("LP1", FindOrderOrigin.TrackOrders))
        await { states.lastOrNull().let { it != null && it !is FindOrderViewState.Loading } || found != null }
        return states.last()
    }

    /**
     * Casts to ShowMessage, so it throws for any other state. It lists the action classes by
     * simple name, for example "Close" and "Login".
     */
    private fun FindOrderViewState.buttons() = (this as FindOrderViewState.ShowMessage).viewActions.items.map { it.javaClass.simpleName }

    @Test
    fun eachFindResultGivesItsMessageAndButtonsForAGuest() {
        // No auth token is set, so the user is a guest. NOT_FOUND and OVER_LIMIT both offer Close
        // and Login.
        assertEquals(listOf("Close", "Login"), search(FindOrderDto("NOT_FOUND", null, null, null)).buttons())
        // MANY_FOUND shows the DTO's third field as its message and offers only Close.
        val many = search(FindOrderDto("MANY_FOUND", "2 orders", "Add the prefix", null)) as FindOrderViewState.ShowMessage
        assertEquals("Add the prefix", many.message)
        assertEquals(listOf("Close"), many.buttons())
        assertEquals(listOf("Close", "Login"), search(FindOrderDto("OVER_LIMIT", null, null, null)).buttons())
        // A status the use case does not know falls back to Close and Retry.
        assertEquals(listOf("Close", "Retry"), search(FindOrderDto("SOMETHING_NEW", null, null, null)).buttons())
        // A success without its order is unknown too.
        assertEquals(listOf("Close", "Retry"), search(FindOrderDto("SUCCESS", null, null, null)).buttons())
        // None of the answers above carried an order, so nothing was opened.
        assertNull(found)

        // A SUCCESS with its order opens the order's details with the THIRD_PARTY provider mapped.
        // It also stores "LP1" under "stored" in the "track_orders" preferences.
        search(FindOrderDto("SUCCESS", null, null, FoundOrderDto("tp-9", "LP1", "THIRD_PARTY")))
        assertEquals(OrderTrackingInfo("tp-9", "LP1", OrderInfoProvider.ThirdParty), found)
        assertEquals("LP1", app.getSharedPreferences("track_orders", Context.MODE_PRIVATE).getString("stored", null))
    }

    @Test
    fun phoneDigitsAreAskedForAndOnlyFourDigitsAreSent() {
        // The server asks for phone digits, and the use case switches to the entry state with the
        // server's message.
        val asked = search(FindOrderDto("PHONE_DIGITS_REQUIRED", null, "Enter the last 4 digits", null))
        assertEquals("Enter the last 4 digits", (asked as FindOrderViewState.EnterLastPhoneDigits).message)
        // An empty entry gives "Value is empty". Three digits, or four characters with a letter
        // among them, give "Check entered value". None of them is sent.
        for ((digits, message) in listOf("" to "Value is empty", "123" to "Check entered value", "12a4" to "Check entered value")) {
            useCase.onPhoneDigitsEntered(digits)
            assertEquals(message, (states.last() as FindOrderViewState.EnterLastPhoneDigits).message)
        }
        // Only the first request, which carried no digits, has reached the API.
        assertEquals(listOf<String?>(null), digitsSent)
        // Set before the valid entry so that the resent request is answered with a found order.
        answer = FindOrderDto("SUCCESS", null, null, FoundOrderDto("1003", "LP1", "CDEK"))
        useCase.onPhoneDigitsEntered("4321")
        await { found != null }
        // The second request carries exactly the four digits entered.
        assertEquals(listOf(null, "4321"), digitsSent)
    }
}
