/*
 * Renders the shared compose components with Robolectric and taps them. The top bar under
 * AppTheme3 shows its title, and it routes icon actions, drop-down entries and back to its
 * callbacks. The rich-text component strips link markup and passes the tapped link's URL to
 * onUrlClick.
 */
package com.dorridex.sdek.core.ui.components.composite.toolbar

import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.composeRuleChain
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.ui.common.components.atomic.richtext.BasicRichText
import com.dorridex.sdek.core.ui.common.components.atomic.richtext.RichTextLinkStyle
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared compose pieces in a host of theme 3: the top bar and the rich text. */
@RunWith(RobolectricTestRunner::class)
class CdekTopBarsTest {
    /**
     * The compose rule is not a rule by itself; it is registered only through the chain built by
     * composeRuleChain.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules = composeRuleChain(compose)

    @Test
    fun `the top bar shows its title, and its actions and menu entries reach the handler`() {
        // Records taps in order, so one assertion checks both which handlers ran and their
        // sequence.
        val tapped = mutableListOf<String>()
        compose.setContent {
            AppTheme3 {
                CdekTopBarWhite(
                    title = "Profile",
                    onBackClick = { tapped += "back" },
                    actions = listOf(ActionData("SHARE", "Share", R.drawable.ic_tabler_share)),
                    dropDownMenuActions = listOf(ActionData("DELETE", "Delete")),
                    onActionData = { tapped += it.actionCode },
                )
            }
        }
        compose.onNodeWithText("Profile").assertExists()
        compose.onNodeWithContentDescription("Share").performClick()
        // The menu has to be opened before its "Delete" entry exists to be tapped.
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithContentDescription("Back").performClick()

        // The order matches the clicks: SHARE, then DELETE, then back.
        assertEquals(listOf("SHARE", "DELETE", "back"), tapped)
    }

    @Test
    fun `a tapped link of the rich text reaches the handler`() {
        // Collects the URLs passed to onUrlClick.
        val urls = mutableListOf<String>()
        compose.setContent {
            BasicRichText(
                richText = "[Terms](https://x.test/terms)",
                textColor = Color.Black,
                textStyle = TextStyle(),
                linkStyle = RichTextLinkStyle(color = Color.Blue, fontWeight = FontWeight.Bold),
                onUrlClick = { urls += it },
                modifier = Modifier.size(200.dp, 40.dp),
            )
        }
        // The node text is "Terms", without markup. The click is made at the middle of the left
        // edge, where the link's first glyphs are, because the node's centre in the 200 dp wide
        // box may fall past the end of the short text.
        compose.onNodeWithText("Terms").performTouchInput { click(centerLeft) }

        assertEquals(listOf("https://x.test/terms"), urls)
    }
}
