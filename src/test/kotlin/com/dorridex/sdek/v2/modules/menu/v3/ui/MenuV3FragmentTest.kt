package com.dorridex.sdek.v2.modules.menu.v3.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.ui.root.view.RootActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The MENU tab from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MenuV3FragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Starts the app with [token] as the session (none for a guest), opens the menu tab, waits for [text]. */
    private fun openMenu(token: String?, text: String) {
        val app = ApplicationProvider.getApplicationContext<SdekApplication>()
        app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("auth_token", token).commit()
        ActivityScenario.launch(RootActivity::class.java).onActivity {
            it.binding.navigationView.selectedItemId = R.id.action_menu
        }
        compose.waitUntil(timeoutMillis = 5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a user's header shows the identity and phone from the server`() {
        openMenu(token = "token-fiz", text = "FIZ-1001")
        compose.onNodeWithText("+79990000001").assertExists()
        compose.onNodeWithText("Log in").assertDoesNotExist()
    }

    @Test
    fun `a guest sees no header and may log in`() {
        openMenu(token = null, text = "Log in")
        compose.onNodeWithText("No data").assertDoesNotExist()
    }

    @Test
    fun `a failed load shows the no-data header and the error row`() {
        openMenu(token = "token-unknown", text = "Could not load your data")
        compose.onNodeWithText("No data").assertExists()
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer().start()
            System.setProperty(SdekApplication.SERVER_ADDRESS_PROPERTY, server.address)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
