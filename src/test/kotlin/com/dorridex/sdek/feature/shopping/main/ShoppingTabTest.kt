package com.dorridex.sdek.feature.shopping.main

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.ui.root.view.RootActivity
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** The shop tab's jobs from the app's start, against the stand-in server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ShoppingTabTest {
    @get:Rule
    val compose = createAndroidComposeRule<RootActivity>()

    @Before
    fun openShop() {
        compose.activityRule.scenario.onActivity { it.binding.navigationView.selectedItemId = R.id.action_shopping }
    }

    private fun SemanticsNodeInteractionsProvider.waitFor(text: String) =
        compose.waitUntilAtLeastOneExists(hasText(text, substring = true), timeoutMillis = 5000)

    @Test
    fun startScreenShowsBlocksAndABrandOpensItsGoods() {
        compose.waitFor("Hot offers")
        compose.waitFor("Delivery of shop orders to any office is free")
        compose.waitFor("Down jacket Arctic")
        compose.onNodeWithText("Down jacket Arctic").performClick()
        compose.waitFor("Shopping detail move to cart")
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
