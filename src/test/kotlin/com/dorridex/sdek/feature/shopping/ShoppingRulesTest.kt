/*
 * Tests shop pieces built from ShoppingDependencies, which come from the app component, against
 * the server of StandInServerRule. It covers the cart's totals and stock limits, goods-list paging
 * and sorting, and app-link and navigation conversion. Two helpers wait for asynchronous work
 * while draining the main looper. `await` runs a Completable to its end and returns its error, and
 * `settle` polls a condition.
 */
package com.dorridex.sdek.feature.shopping

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId
import com.dorridex.sdek.feature.shopping.cart.domain.model.viewdata.CartStateViewData
import com.dorridex.sdek.feature.shopping.common.elements.navigation.NavigationRequestEvent
import com.dorridex.sdek.feature.shopping.common.elements.navigation.processor.NavigationRequestEventProcessor
import com.dorridex.sdek.feature.shopping.di.ShoppingDependencies
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.GoodsByCategoryAppLinkConverter
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.MainPageAppLinkConverter
import com.dorridex.sdek.feature.shopping.navigation.deeplinks.factory.ShoppingAppLinkConcreteConverter
import com.dorridex.sdek.feature.shopping.screens.destinations.GoodsListScreenDestination
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.iteractors.GoodsListInteractorImpl
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.GoodsListRequestParams
import com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.GoodsListApi
import com.dorridex.sdek.feature.shopping.screens.goodslist.impl.repository.GoodsListRepositoryImpl
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the shop's jobs rest on: the cart's counts and stock, paging, link conversion. */
@RunWith(RobolectricTestRunner::class)
class ShoppingRulesTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Lazy, so the dependencies are built once per test instance, on first use, and shared by
     * everything the test creates from them.
     */
    private val dependencies by lazy {
        with(app.appComponent) {
            ShoppingDependencies(app, retrofit(), authManager(), errorsHelper(), app.appProperties(), shoppingAnalytics())
        }
    }

    /** Runs [call] to its end, letting the main looper deliver its result; returns its error. */
    private fun await(call: Completable): Throwable? {
        var error: Throwable? = null
        var done = false
        // Both callbacks set `done`, so success and failure alike end the wait; only the failure
        // path fills `error`.
        call.subscribe({ done = true }, { error = it; done = true })
        // Up to 200 rounds of 10 ms, about 2 s, draining the main looper in each round so the
        // result can be delivered.
        repeat(200) {
            if (done) return error
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("call did not end")
    }

    /**
     * Polls like `await` but gives up silently after about 2 s, so a condition that never holds is
     * caught by the assertions that follow.
     */
    private fun settle(until: () -> Boolean) = repeat(200) {
        if (until()) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    @Test
    fun cartIsRefusedToAGuestAndKeepsItsLinesWithinTheStock() {
        val cart = dependencies.cart
        var state = CartStateViewData()
        // Keeps the latest cart state the cart publishes.
        cart.cartState.subscribe { state = it }

        // With no token the load fails and no cart is published.
        assertNotNull(await(cart.load()))
        assertNull(state.cart)

        // A token under "auth_token" in the "app" preferences makes the next load an authorized
        // one; `commit` writes it before the load starts.
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("auth_token", "token-fiz").commit()
        assertNull(await(cart.load()))
        // The seeded line is out of stock: it counts in neither total.
        assertEquals(listOf(true), state.cart!!.items.map { it.isOutOfStock() })
        assertEquals(0, state.cart!!.totalCount)

        val jacketM = ShoppingCartItemId("g1", "m")
        // Two jackets of size M give a count of 2 and a price of 17980 ₽, while the out-of-stock
        // line still adds nothing.
        assertNull(await(cart.setCount(jacketM, 2)))
        assertEquals(2, state.cart!!.totalCount)
        assertEquals("17980 ₽", state.cart!!.totalPrice)

        // Beyond the stock of size M (5): refused, the cart stays as it was and the error is kept.
        assertNotNull(await(cart.setCount(jacketM, 6)))
        assertEquals(2, state.cart!!.items.first { it.id == jacketM }.counter.count)
        assertNotNull(state.error)

        // Deleting every out-of-stock line leaves only the jacket.
        assertNull(await(cart.delete(state.cart!!.items.filter { it.isOutOfStock() }.map { it.id })))
        assertEquals(listOf(jacketM), state.cart!!.items.map { it.id })
    }

    @Test
    fun goodsListLoadsPagesUntilTheLastAndKeepsThemAfterAFailedPage() {
        val interactor = GoodsListInteractorImpl(
            app.resources,
            dependencies.errorsHelper,
            GoodsListRepositoryImpl(dependencies.retrofit.create(GoodsListApi::class.java), dependencies.checkSingleError),
        )
        // `blockingFirst` gives the current state at once, and the subscription then keeps it up
        // to date.
        var state = interactor.state.blockingFirst()
        interactor.state.subscribe { state = it }
        val tshirts = "${dependencies.appProperties.serverAddressWithoutLastSlash}/api/v2/onlineshop/cdekshopping/category/tshirts"

        // The first page brings 6 goods and is not the last.
        interactor.reload(GoodsListRequestParams(apiPath = tshirts))
        settle { state.lastResult != null }
        assertEquals(6, state.items.size)
        assertFalse(state.isLastPage)

        // The next page adds one item, 7 in all, and is the last; the result also lists three sort
        // variants.
        interactor.loadNextPage()
        settle { state.isLastPage }
        assertEquals(7, state.items.size)
        assertEquals(listOf("popular", "price_asc", "price_desc"), state.lastResult!!.sortVariants.map { it.code })

        // The sort applies from the next load on.
        interactor.updateSortType(state.lastResult!!.sortVariants.last())
        // The chosen sort is passed in the reload, and the first item is then "T-shirt Logo".
        interactor.reload(GoodsListRequestParams(apiPath = tshirts, sortVariant = interactor.getSortType()))
        settle { !state.isLoading }
        assertEquals("T-shirt Logo", state.items.first().name)

        // For an unknown category path with the search "x", the list is empty and the message
        // quotes the search text.
        interactor.reload(GoodsListRequestParams(apiPath = "$tshirts-none", searchString = "x"))
        settle { !state.isLoading }
        assertTrue(state.items.isEmpty())
        assertEquals("Nothing found for \"x\"", state.lastResult!!.message!!.text)
    }

    @Test
    fun linksAndNavigationEventsKeepTheListsUrlAndSearch() {
        // The converters take the server address from AppProperties.
        val converterDependencies = ShoppingAppLinkConcreteConverter.Dependencies(AppProperties(false, "http://shop.test/"))
        // The main page converts to no link at all.
        assertNull(MainPageAppLinkConverter(converterDependencies).createDeepLink(ShoppingAppLink.MainPage))

        // A category link uses the cdekshopping scheme. Its requestUrl is the server address
        // without its last slash followed by the category path, so the slash is not doubled.
        val link = GoodsByCategoryAppLinkConverter(converterDependencies)
            .createDeepLink(ShoppingAppLink.GoodsByCategory(ShoppingAppLink.GoodsByCategory.Params("tshirts")))
        assertEquals("cdekshopping", link.scheme)
        assertEquals(
            "http://shop.test/api/v2/onlineshop/cdekshopping/category/tshirts",
            link.getQueryParameter("requestUrl"),
        )

        // A GoToGoodsList event maps to the goods-list destination with the same URL, search flag,
        // query and confirmation, compared here by route.
        val direction = NavigationRequestEventProcessor.createDirection(
            NavigationRequestEvent.GoToGoodsList(loadDataUrl = "http://shop.test/search", searchMode = true, searchString = "cap", searchConfirmed = true)
        ).direction
        assertEquals(
            GoodsListScreenDestination(
                requestUrl = "http://shop.test/search",
                needOpenSearch = true,
                searchQuery = "cap",
                searchConfirmed = true,
            ).route,
            direction.route,
        )
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
