/*
 * Drives the shop tab of RootActivity end to end through the Compose test rule, against the server
 * that the class rule starts once for the whole class. Before each test, openShop switches the
 * root activity to the shopping tab and waits for the start screen, so every test begins on it.
 * The steps then tap by text or icon and wait for the next text, because each screen fills in only
 * after its data arrives. waitFor and tap wrap waitUntilAtLeastOneExists with a 5000 ms limit.
 * logIn must run before any navigation that needs a user, since it only writes the token the app
 * reads later.
 */
package com.dorridex.sdek.feature.shopping.main

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.ui.root.view.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shop tab's jobs from the app's start, against the stand-in server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ShoppingTabTest {
    @get:Rule
    val compose = createAndroidComposeRule<RootActivity>()

    @Before
    fun openShop() {
        // onActivity runs on the main thread, where the navigation view may be touched; setting
        // its selected item opens the shopping tab without a tap.
        compose.activityRule.scenario.onActivity { it.binding.navigationView.selectedItemId = R.id.action_shopping }
        // Several tests start with tapIcon, which does not wait, so the start screen must be up
        // before any test step runs.
        waitFor(hasText("Hot offers"))
    }

    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntilAtLeastOneExists(matcher, timeoutMillis = 5000)

    private fun waitFor(text: String) = waitFor(hasText(text, substring = true))

    /**
     * Waits first because lists load asynchronously. onFirst takes the first of several matches,
     * for example a title that shows both on a card and in a list.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodesWithText(text).onFirst().performClick()
    }

    /**
     * Matches substrings like waitFor, so tap's wait and its click find the same nodes.
     */
    private fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllNodesWithText(text: String) =
        onAllNodes(hasText(text, substring = true))

    /**
     * Does not wait, and throws unless exactly one node carries the description.
     */
    private fun tapIcon(description: String) = compose.onNodeWithContentDescription(description).performClick()

    /**
     * commit writes synchronously, so the token is stored before the following tap reads it; tests
     * that skip this call run as a guest.
     */
    private fun logIn() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("auth_token", "token-fiz").commit()

    private val fragment: ShoppingFragment
        get() {
            var fragment: ShoppingFragment? = null
            compose.activityRule.scenario.onActivity { fragment = it.activeFragment as ShoppingFragment }
            return fragment!!
        }

    @Test
    fun startScreenShowsBlocksAndItsBrandAndGoodsOpenTheirScreens() {
        waitFor("Delivery of shop orders to any office is free")
        waitFor(hasTestTag("BrandItem-id#toyland"))
        // The click goes to the node that holds the tag in the unmerged tree, not to a parent that
        // merges its semantics.
        compose.onNodeWithTag("BrandItem-id#toyland", useUnmergedTree = true).performClick()
        waitFor("Building blocks 500 pcs")
        // Going back returns from the brand's screen to the start screen, where the goods card is
        // tapped next.
        compose.activityRule.scenario.onActivity { it.onBackPressed() }
        tap("Down jacket Arctic")
        waitFor("Shopping detail move to cart")
    }

    @Test
    fun catalogOpensSubcategoriesAndACategoryOpensItsGoodsList() {
        tapIcon("layout grid")
        tap("Clothes")
        tap("T-shirts")
        waitFor("Sizes run small: take one size up")
        waitFor("T-shirt Basic white")
    }

    @Test
    fun goodsListSortsByTheChosenVariant() {
        tapIcon("layout grid")
        tap("Clothes")
        tap("T-shirts")
        tap("Popular first")
        tap("Dearer first")
        // The sort control itself, found by its tag, must show the chosen variant before the first
        // card is read.
        waitFor(hasText("Dearer first") and hasTestTag("GoodsListSort"))
        // A card's texts are merged into its node's semantics configuration, so searching its
        // string form finds the title of the first card.
        val first = compose.onAllNodesWithTag("GoodsCard").onFirst().fetchSemanticsNode()
        assertEquals(true, first.config.toString().contains("T-shirt Logo"))
    }

    @Test
    fun goodsListLoadsItsNextPageWhenScrolledToItsEnd() {
        tapIcon("layout grid")
        tap("Clothes")
        tap("T-shirts")
        waitFor("T-shirt Basic white")
        // Index 6 is reachable with the first page. Scrolling to 7 throws until the next page has
        // been appended, so runCatching turns it into a retry within waitUntil's 5000 ms.
        compose.onNodeWithTag("GoodsList").performScrollToIndex(6)
        compose.waitUntil(5000) { runCatching { compose.onNodeWithTag("GoodsList").performScrollToIndex(7) }.isSuccess }
        waitFor("T-shirt Sunset")
    }

    @Test
    fun goodsDetailOpensItsPicturesAndSizeTableAndSharesTheGoods() {
        tap("Down jacket Arctic")
        waitFor(hasContentDescription("image 1"))
        compose.onNodeWithContentDescription("image 1").performClick()
        waitFor(hasContentDescription("image 1 of 3"))
        // Back closes the image viewer; the wait below keeps it from covering the size table
        // button.
        compose.activityRule.scenario.onActivity { it.onBackPressed() }
        compose.waitUntilDoesNotExist(hasTestTag("ImageViewer"), timeoutMillis = 5000)
        // performScrollTo brings the button into view first, because it lies below the visible
        // part of the detail screen.
        compose.onNodeWithText("Shopping detail size tabel button").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Shopping detail size tabel label").assertIsDisplayed()
        tap("Cancel")
        compose.waitForIdle()
        compose.onNodeWithText("Shopping detail size tabel label").assertIsNotDisplayed()
        tapIcon("share")
        compose.waitForIdle()
        // Robolectric records the share chooser on the application's shadow. The shared intent
        // travels inside it as EXTRA_INTENT, with the text starting with the goods title.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(true, shared?.startsWith("Down jacket Arctic"))
    }

    @Test
    fun goodsDetailAsksAGuestToLogInBeforeTheCart() {
        tap("Down jacket Arctic")
        // As a guest, moving the goods to the cart opens a dialog instead of adding them.
        tap("Shopping detail move to cart")
        waitFor("Shopping detail dialog title")
    }

    @Test
    fun cartShowsTheUsersGoods() {
        logIn()
        tapIcon("shopping cart")
        waitFor("T-shirt Stripes")
        // The user's cart shows its goods and a section for unavailable ones.
        waitFor("Shopping cart unavailable")
    }

    @Test
    fun cartAsksAGuestToLogIn() {
        tapIcon("shopping cart")
        waitFor("Shopping cart login message")
    }

    @Test
    fun searchShowsResultsOrNothingFoundAndAResultOpensItsGoods() {
        // Tapping the search hint opens the search screen with its start message.
        tap("Shopping search hint")
        waitFor("Shopping goods search start message")
        // hasSetTextAction finds the one editable field. A nonsense query gives the empty-results
        // screen.
        compose.onNode(hasSetTextAction()).performTextInput("zzz")
        waitFor("Shopping goods search empty results title")
        // The field is cleared first, or the second input would be appended to the first.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("jacket")
        waitFor("Rain jacket Breeze")
        tap("Down jacket Arctic")
        waitFor("Shopping detail move to cart")
    }

    private fun hasSetTextAction() = androidx.compose.ui.test.hasSetTextAction()

    @Test
    fun shoppingAppLinksOpenTheirScreensInTheTab() {
        // Each app link is opened on the main thread and replaces the tab's current screen. The
        // cart link at the end shows the login message because no user is logged in.
        compose.activityRule.scenario.onActivity {
            it.openInternalRootActivityAppLink(ShoppingAppLink.GoodsByCategory(ShoppingAppLink.GoodsByCategory.Params("jackets")))
        }
        waitFor("Rain jacket Breeze")
        compose.activityRule.scenario.onActivity {
            it.openInternalRootActivityAppLink(ShoppingAppLink.GoodsDetail(ShoppingAppLink.GoodsDetail.Params("g10", "Frying pan")))
        }
        waitFor("Shopping detail move to cart")
        compose.activityRule.scenario.onActivity {
            it.openInternalRootActivityAppLink(ShoppingAppLink.GoodsByBrand(ShoppingAppLink.GoodsByBrand.Params("kitchenpro")))
        }
        waitFor("Chef's knife")
        compose.activityRule.scenario.onActivity { it.openInternalRootActivityAppLink(ShoppingAppLink.ShoppingCart) }
        waitFor("Shopping cart login message")
    }

    /**
     * A class rule, so the server is started before the compose rule launches the activity and is
     * shared by all tests.
     */
    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
