/*
 * Checks app links in two ways. First, open builds a VIEW intent, lets the package manager resolve
 * it as the system would, requires RootActivity to take it, then launches it with Robolectric and
 * settles the main looper. Second, other tests call the handler from the app's component directly
 * to parse a string into a typed link, make an intent for it or process it. Only one RootActivity
 * lives at a time. tearDown destroys it and resets AppBuildInfoHolder, a global that one test
 * changes.
 */
package com.dorridex.sdek.features.api.applinks

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.config.AppBuildInfo
import com.dorridex.sdek.core.app.config.AppBuildInfoHolder
import com.dorridex.sdek.core.app.config.feature.FeatureState
import com.dorridex.sdek.core.model.app.applink.AppLinkRequestOrigin
import com.dorridex.sdek.core.model.app.applink.applinks.CdekIdInfoAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ContactsAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.OpenWebAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.TrackingAppLink
import com.dorridex.sdek.core.model.app.applink.applinks.UnknownAppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.browser.OpenBrowserParams
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail.CdekOrderDetailParams
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.RootActivityParams
import com.dorridex.sdek.core.model.app.navigation.navdestination.userprofile.UserProfileAppLinkParams
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityTarget
import com.dorridex.sdek.core.model.domain.cdekid.CdekIDAboutOrigin
import com.dorridex.sdek.feature.shopping.main.ShoppingFragment
import com.dorridex.sdek.features.api.applinks.model.CdekOrderDetailAppLink
import com.dorridex.sdek.features.api.applinks.model.CdekOrderInfoAppLink
import com.dorridex.sdek.features.api.applinks.model.TextNotificationAppLink
import com.dorridex.sdek.features.api.applinks.processors.AppLinkProcessorsFactory
import com.dorridex.sdek.features.api.applinks.processors.shopping.ShoppingCartAppLinkProcessor
import com.dorridex.sdek.features.api.applinks.processors.special.UnknownAppLinkProcessor
import com.dorridex.sdek.features.chat.ChatActivity
import com.dorridex.sdek.ui.office.list.view.MapActivity
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.ui.root.view.RootActivityControllerImpl
import com.dorridex.sdek.ui.shipping_create.view.ShippingCreateActivity
import com.dorridex.sdek.v2.modules.orders.detail.ui.OrderDetailActivity
import com.dorridex.sdek.v2.modules.tracking.ui.main.fragment.TrackOrdersFragment
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** App links from a VIEW intent to their screen, and the rules of parsing and processing them. */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * Taken from the app's dependency component on each access.
     */
    private val handler get() = app.appComponent.appLinksHandler()
    private var controller: ActivityController<RootActivity>? = null

    /**
     * Thirty rounds of idling plus a 20 ms sleep give about 600 ms, so work posted from background
     * threads reaches the main looper and runs.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Hands [link] to the activity whose intent filter takes it, as the system does. */
    private fun open(link: String): RootActivity {
        // A test may open several links; the earlier activity is destroyed first.
        controller?.pause()?.stop()?.destroy()
        // Granted before launch, so the root activity's checks for these permissions pass.
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // setPackage limits resolution to this app's own intent filters.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        // resolveActivity reads the manifest. The !! fails the test when no activity takes the
        // link.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(RootActivity::class.java.name, target)
        // setup runs create, start and resume with the link's intent.
        controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        settle()
        return controller!!.get()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        AppBuildInfoHolder.value = AppBuildInfo.NULL
    }

    @Test
    fun shoppingLinkOpensItsScreenInTheShoppingTab() {
        val activity = open("cdek://shopping/cart")
        assertEquals(ShoppingAppLink.ShoppingCart, (activity.activeFragment as ShoppingFragment).openedAppLink)
    }

    @Test
    fun webLinkOpensTheBrowserAndUnknownLinkIsOnlyReported() {
        // The url query parameter is percent-encoded; the browser intent below must carry it
        // decoded.
        open("cdek://web?url=https%3A%2F%2Fwww.delivery.example%2Fru%2Foffer")
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.delivery.example/ru/offer", browser.dataString)

        val reported = mutableListOf<SentryEvent>()
        // beforeSend records each event and returns null, which drops it, so nothing is sent.
        Sentry.init { options: SentryOptions ->
            options.dsn = "http://key@127.0.0.1:9/1"
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ -> reported += event; null }
        }
        try {
            val activity = open("cdek://no/such/screen")
            // An unknown link leaves the default track tab in place and starts nothing. It is only
            // reported, with the link in the event's url extra.
            assertTrue(activity.activeFragment is TrackOrdersFragment)
            assertNull(shadowOf(app).nextStartedActivity)
            assertEquals("cdek://no/such/screen", reported.single().extras!!["url"])
        } finally {
            // Closed in finally, so Sentry is off for later tests even when an assertion fails.
            Sentry.close()
        }
    }

    @Test
    fun parsersTakeEachLinkByHostPathAndRequiredQuery() {
        val expected = mapOf(
            "cdek://tracking" to TrackingAppLink(null),
            "cdek://order/77" to CdekOrderInfoAppLink(CdekOrderInfoAppLink.Params("77")),
            "cdek://order/77/detail" to CdekOrderDetailAppLink(CdekOrderDetailAppLink.Params("77")),
            "cdek://notification/5" to TextNotificationAppLink(TextNotificationAppLink.Params("5")),
            "cdek://shopping/orders/A-1" to ShoppingAppLink.TrackingOrderDetail(ShoppingAppLink.TrackingOrderDetail.Params("A-1")),
            "cdek://shopping/goods/9?title=Box" to ShoppingAppLink.GoodsDetail(ShoppingAppLink.GoodsDetail.Params("9", "Box")),
            "cdek://web?url=https://x.example" to OpenWebAppLink(OpenBrowserParams("https://x.example")),
            // A required query parameter missing, a segment too many, another scheme: unknown.
            "cdek://web" to UnknownAppLink("cdek://web"),
            "cdek://tracking/1" to UnknownAppLink("cdek://tracking/1"),
            "https://tracking" to UnknownAppLink("https://tracking")
        )
        // The link is the assertion message, so a failure names the link. logFailure = false keeps
        // parse failures from being reported.
        expected.forEach { (link, appLink) -> assertEquals(link, appLink, handler.parse(link, AppLinkRequestOrigin.Link, logFailure = false)) }
        // Strings without a scheme give null rather than an UnknownAppLink, and so does a blank
        // one.
        assertNull(handler.parse("no scheme", AppLinkRequestOrigin.Push, logFailure = false))
        assertNull(handler.parse(" ", AppLinkRequestOrigin.Push, logFailure = false))
    }

    @Test
    fun screenLinksGiveTheIntentOfTheirScreen() {
        val screens = mapOf(
            "cdek://order/77" to OrderDetailActivity::class.java,
            "cdek://order/77/detail" to OrderDetailActivity::class.java,
            "cdek://offices" to MapActivity::class.java,
            "cdek://chat" to ChatActivity::class.java,
            "cdek://create_order" to ShippingCreateActivity::class.java
        )
        // Each link is parsed first, and its intent must name the expected activity. Both order
        // links open OrderDetailActivity.
        screens.forEach { (link, screen) ->
            val intent = handler.createIntent(app, handler.parse(link, AppLinkRequestOrigin.Link, logFailure = false)!!)!!
            assertEquals(link, screen.name, intent.component!!.className)
        }
        // The order info link carries its order number in the params extra.
        val orderInfo = handler.createIntent(app, CdekOrderInfoAppLink(CdekOrderInfoAppLink.Params("77")))!!
        @Suppress("DEPRECATION")
        assertEquals("77", orderInfo.getParcelableExtra<CdekOrderDetailParams>("params")!!.orderNumber)
    }

    @Test
    fun processorsKeepUnknownLastAndShoppingLinksFollowTheirFeatureFlag() {
        val processors = app.appComponent.run {
            // The factory is built by hand from the component's parts and a new
            // RootActivityControllerImpl. create returns the processors as an ordered list.
            AppLinkProcessorsFactory(appNavigator(), RootActivityControllerImpl(), authManager(), app.appProperties())
        }.create()
        assertTrue(processors.last() is UnknownAppLinkProcessor)
        assertTrue(processors.any { it is ShoppingCartAppLinkProcessor })

        // The build's features level decides which stages are on.
        assertTrue(FeatureState.RELEASE.isActive)
        assertFalse(FeatureState.DEVELOP.isActive)
        AppBuildInfoHolder.value = AppBuildInfo.NULL.copy(featuresLevel = "DEVELOP")
        assertTrue(FeatureState.DEVELOP.isActive)
        assertFalse(FeatureState.DISABLED.isActive)
    }

    @Test
    fun shopOrderLinksOpenANewRootTaskOutsideTheRootActivityAndForGuests() {
        // Outside the root activity: a new root task on the track tab in shopping mode.
        handler.processAppLink(app, ShoppingAppLink.TrackShoppingOrders, isInternal = false)
        assertShoppingTrackTask()
        // A guest's shop order link: the same, without the order.
        handler.processAppLink(app, ShoppingAppLink.TrackingOrderDetail(ShoppingAppLink.TrackingOrderDetail.Params("A-1")), isInternal = false)
        assertShoppingTrackTask()
        // From the root activity (the link's own intent) the navigator's open-root action does it.
        open("cdek://shopping/orders")
        assertShoppingTrackTask()
    }

    private fun assertShoppingTrackTask() {
        // nextStartedActivity removes the intent it returns, so each call checks one start.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RootActivity::class.java.name, started.component!!.className)
        // CLEAR_TASK shows that the root task is replaced, not stacked.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        @Suppress("DEPRECATION")
        val target = (started.getParcelableExtra<RootActivityParams>("params"))!!.target
        assertEquals(RootActivityTarget.TrackOrder(showShopping = true), target)
    }

    @Test
    fun linksKeepTheirTypeThroughAParcel() {
        val links = listOf(
            ContactsAppLink(null),
            OpenWebAppLink(OpenBrowserParams("https://x.example")),
            CdekIdInfoAppLink(UserProfileAppLinkParams(CdekIDAboutOrigin.APP_LINK, openCdekIdScreen = true))
        )
        // writeParcelable also writes the class name. After rewinding, readParcelable must rebuild
        // the same concrete link type inside the params.
        links.forEach { link ->
            val parcel = Parcel.obtain()
            parcel.writeParcelable(RootActivityParams(RootActivityTarget.RootActivityAppLinkTarget(link)), 0)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            val params = parcel.readParcelable<RootActivityParams>(javaClass.classLoader)!!
            assertEquals(link, params.target.targetAppLink)
            // Returns the parcel to its pool after each round.
            parcel.recycle()
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
