/*
 * Runs each navigation action through the app's navigator against a plain Activity built by
 * Robolectric, then reads the intent the action started from the application's shadow. Browser,
 * custom tab, FAQ, loyalty rules and root activity actions are checked this way. Destinations and
 * actions the navigator has no handler for throw IllegalStateException from both createIntent and
 * executeAction.
 */
package com.dorridex.sdek.features.api.appnavigator

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navaction.AppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenBrowserAppNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenChromeTabsNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenFaqNavAction
import com.dorridex.sdek.core.model.app.navigation.navaction.actions.OpenLoyaltyProgramRulesNavAction
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.OpenRootActivityNavAction
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityParamsFactory
import com.dorridex.sdek.features.api.appnavigator.model.navigation.navaction.processors.FAQ_URL
import com.dorridex.sdek.ui.root.view.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The navigation actions, each run through the app's navigator. */
@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * Taken from the app's component on each access.
     */
    private val navigator get() = app.appComponent.appNavigator()

    /** The screen that runs actions: they are called from activities. */
    private val controller by lazy { Robolectric.buildActivity(Activity::class.java).setup() }
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * nextStartedActivity removes what it returns, so each run reads only its own intent. If
     * nothing was started, the non-null return type makes this fail at once.
     */
    private fun run(action: AppNavAction): Intent {
        navigator.executeAction(activity, action)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachActionOpensItsPage() {
        val browser = run(OpenBrowserAppNavAction(OpenBrowserParams("https://www.delivery.example/ru/offer")))
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.delivery.example/ru/offer", browser.dataString)
        // Custom tabs carry the session extra that tells them from a plain browser intent.
        val tab = run(OpenChromeTabsNavAction("https://www.delivery.example/ru/news"))
        assertEquals("https://www.delivery.example/ru/news", tab.dataString)
        assertEquals(true, tab.hasExtra("android.support.customtabs.extra.SESSION"))
        // The FAQ action opens the fixed FAQ_URL address.
        assertEquals(FAQ_URL, run(OpenFaqNavAction).dataString)
        assertEquals("https://www.delivery.example/club", run(OpenLoyaltyProgramRulesNavAction("https://www.delivery.example/club")).dataString)
        val root = run(OpenRootActivityNavAction(RootActivityParamsFactory.menu()))
        assertEquals(RootActivity::class.java.name, root.component!!.className)
    }

    @Test
    fun loyaltyRulesWithoutAnAddressOpenTheDefaultPage() {
        // A blank address falls back to a fixed default page.
        assertEquals("https://club.cdek.ru/", run(OpenLoyaltyProgramRulesNavAction("  ")).dataString)
    }

    @Test
    fun unregisteredDestinationsAndActionsAreRefused() {
        // Anonymous implementations are not registered with the navigator, so both calls throw.
        assertThrows(IllegalStateException::class.java) { navigator.createIntent(app, object : AppNavDestination {}) }
        assertThrows(IllegalStateException::class.java) { navigator.executeAction(app, object : AppNavAction {}) }
    }
}
