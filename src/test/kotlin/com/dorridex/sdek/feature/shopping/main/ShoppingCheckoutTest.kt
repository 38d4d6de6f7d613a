/*
 * Takes the logged-in user's cart through the UI from the shop tab to the checkout recipient form,
 * with RootActivity launched by the compose rule. Helpers wait for text, tap the first node
 * showing it, find fields by test tag and read a field's vertical position. The token is written
 * to preferences after launch, so it applies only to the requests made from then on. The final
 * recipient is read from the active ShoppingFragment on the activity's thread.
 */
package com.dorridex.sdek.feature.shopping.main

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.ui.root.view.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user's cart from the shop tab to the checkout's recipient step, against a stand-in of its own
 * (the test changes the user's cart, which [ShoppingTabTest] reads).
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ShoppingCheckoutTest {
    /**
     * Launches RootActivity before each test and gives access to both its Compose content and its
     * scenario.
     */
    @get:Rule
    val compose = createAndroidComposeRule<RootActivity>()

    private fun waitFor(text: String) = compose.waitUntilAtLeastOneExists(hasText(text), timeoutMillis = 5000)

    /**
     * Waits up to 5 s, then clicks the first match, because the same text can show in several
     * nodes.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text)).onFirst().performClick()
    }

    private fun field(name: String) = compose.onNodeWithTag("TextField-$name")

    /**
     * The field's y position within the root, which lets the test see whether the form has
     * scrolled.
     */
    private fun top(name: String) = field(name).fetchSemanticsNode().positionInRoot.y

    /**
     * Read inside `onActivity`, so the fragment is fetched on the activity's thread. The cast
     * fails if another fragment is active.
     */
    private val fragment: ShoppingFragment
        get() {
            var fragment: ShoppingFragment? = null
            compose.activityRule.scenario.onActivity { fragment = it.activeFragment as ShoppingFragment }
            return fragment!!
        }

    @Test
    fun cartDeletesTheUnavailableGoodsAndChecksOutThroughTheRecipientStep() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("auth_token", "token-fiz").commit()
        // Switches the bottom navigation to the shop tab.
        compose.activityRule.scenario.onActivity { it.binding.navigationView.selectedItemId = R.id.action_shopping }
        tap("Down jacket Arctic")
        waitFor("M")
        compose.onNodeWithText("M").performScrollTo().performClick()
        tap("Shopping detail move to cart")
        tap("Shopping detail go to cart")
        // The cart marks the goods that are out of stock.
        waitFor("Shopping cart unavailable")

        // Checkout with goods out of stock asks to delete them first.
        tap("Shopping cart buy")
        tap("Shopping cart dialog title")
        // Deletes the unavailable goods, and the next line waits for the T-shirt to leave the
        // list.
        compose.onAllNodes(hasText("Shopping cart delete")).onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText("T-shirt Stripes"), timeoutMillis = 5000)
        tap("Shopping cart buy")

        // The recipient step: a name left empty is shown when its field loses the focus, and on
        // save the form scrolls back to it.
        waitFor("Shopping ckeckout delivery recipient")
        // Clearing NAME and then moving focus to EMAIL makes the empty-name error appear.
        field("NAME").performClick()
        field("NAME").performTextClearance()
        field("EMAIL").performScrollTo().performClick()
        compose.onNodeWithText("Idx profile empty").assertExists()
        // Scrolls down to the save button first, so that NAME sits above the view and its y is
        // recorded from there.
        compose.onNodeWithTag("SaveButton").performScrollTo()
        val nameTop = top("NAME")
        compose.onNodeWithTag("SaveButton").performClick()
        compose.waitForIdle()
        // NAME's y has grown, so saving scrolled the form back up to the field with the error.
        assertTrue(top("NAME") > nameTop)
        field("NAME").performTextInput("Anna")
        field("SURNAME").performTextClearance()
        field("SURNAME").performTextInput("Petrova")
        field("EMAIL").performTextInput("anna@example.com")
        compose.onNodeWithTag("SaveButton").performScrollTo().performClick()
        // Waits for the saved recipient to reach the fragment.
        compose.waitUntil(5000) { fragment.checkoutRecipient != null }
        val recipient = fragment.checkoutRecipient!!
        // The empty patronymic stays an empty string and is not null.
        assertEquals(listOf("Petrova", "Anna", "", "anna@example.com"), with(recipient) { listOf(surname, name, patronymic, email) })
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
