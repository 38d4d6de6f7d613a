/*
 * Opens each debug entry of the guest's menu through AppScreens, checks that the expected activity
 * was started, launches it and then checks a text that the screen shows. The catalog test also
 * goes two levels into the components list and counts the examples a component shows.
 */
package com.dorridex.sdek.v2.modules.menu2

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.core.ui.components.catalog.activity.ComponentsCatalogActivity
import com.dorridex.sdek.core.ui.theme.apptheme3.shadow.preview.ShadowsConfigActivity
import com.dorridex.sdek.v2.modules.experiments.testing.testactivity1.Test1ComposeActivity
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The menu's debug entries: the UI-kit catalog with its examples, the shadows setup, the UI-test screen. */
@RunWith(RobolectricTestRunner::class)
class DebugEntriesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = AppScreens(compose)

    @After
    fun close() = screens.close()

    /**
     * The entry is scrolled into view first, since the debug entries may lie below the visible
     * part of the menu; followStarted fails unless the click started the screen class given here.
     */
    private fun openEntry(title: String, screen: Class<*>) {
        screens.openMenu(screens.startRoot(token = null))
        compose.onNodeWithText(title).performScrollTo().performClick()
        screens.followStarted(screen)
    }

    @Test
    fun `the catalog opens the components list, where a component shows its example`() {
        openEntry("UI-kit catalog", ComponentsCatalogActivity::class.java)
        screens.waitFor("Каталог компонентов")
        // Goes from the catalog into the new kit's components, then into one component's examples.
        compose.onNodeWithText("Новый UI Kit").performClick()
        screens.waitFor("Cdek Text Button Example")
        compose.onNodeWithText("Secondary Button").performClick()
        screens.waitFor("Secondary Button Danger")
        // The secondary button shows three examples labelled "Default, Large", so exactly three
        // nodes must match.
        compose.onAllNodesWithText("Default, Large").assertCountEquals(3)
    }

    @Test
    fun `the shadows entry opens the shadows setup`() {
        openEntry("Shadows config", ShadowsConfigActivity::class.java)
        screens.waitFor("Подбор параметров тени")
    }

    @Test
    fun `the test entry opens the UI-test screen`() {
        openEntry("Appium test screen", Test1ComposeActivity::class.java)
        // The screen's button is found by its test tag, not by its text.
        compose.onNodeWithTag("CoffeeButton").performClick()
        screens.waitFor("Я кофе")
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
