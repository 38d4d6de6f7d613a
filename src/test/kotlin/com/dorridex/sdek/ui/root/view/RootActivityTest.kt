/*
 * Starts RootActivity under Robolectric against the server of StandInServerRule and checks its
 * bottom navigation, start targets, links, permission flow and menu badge. Every test sets up
 * permissions before calling start. start plants a Timber tree that records each log line, builds
 * the activity through setup and waits with settle. Assertions then read the active fragment, the
 * navigation view and the recorded log. RootActivityAllReadTest runs its own server with every
 * notification marked read, and points the app at it before any test of that class starts.
 */
package com.dorridex.sdek.ui.root.view

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.AppSessionSettings
import com.dorridex.sdek.core.model.app.applink.applinks.ShoppingAppLink
import com.dorridex.sdek.core.model.app.navigation.navdestination.rootactivity.RootActivityParams
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityParamsFactory
import com.dorridex.sdek.core.model.app.navigation.rootactivity.RootActivityTarget
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.ViewMode
import com.dorridex.sdek.feature.shopping.analytics.ShoppingAnalytics
import com.dorridex.sdek.feature.shopping.main.ShoppingFragment
import com.dorridex.sdek.ui.order.list.view.ShippingListFragment
import com.dorridex.sdek.v2.modules.location.ui.offices.OfficesV2Fragment
import com.dorridex.sdek.v2.modules.menu.v3.ui.MenuV3Fragment
import com.dorridex.sdek.v2.modules.tracking.ui.main.fragment.TrackOrdersFragment
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import timber.log.Timber

/** Lets the activity's posted work and its calls to the stand-in server finish. */
private fun settle() = repeat(30) {
    // Thirty rounds of draining the main looper with a real 20 ms sleep between them, about 600 ms
    // in all, so replies that arrive on other threads get posted back and run.
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * Each log line as "tag: message", in order; analytics events and the city lookup are checked
     * through these lines.
     */
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += "$tag: $message"
        }
    }
    private var controller: ActivityController<RootActivity>? = null

    @After
    fun tearDown() {
        Timber.uproot(tree)
        // controller is null only if start was never called; the full pause, stop and destroy
        // release the activity before the next test.
        controller?.pause()?.stop()?.destroy()
    }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** Starts RootActivity as the launcher does, and lets its posted work and server calls finish. */
    private fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): RootActivity {
        // Planted before setup, so lines logged while the activity is being created are recorded
        // too.
        Timber.plant(tree)
        // setup runs create, start, post-create and resume and makes the window visible, so the
        // activity's first pass has run before settle.
        controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        settle()
        return controller!!.get()
    }

    private fun RootActivity.select(itemId: Int) {
        // Setting the selected item goes through the navigation view's selection listener, as a
        // tap would.
        binding.navigationView.selectedItemId = itemId
        settle()
    }

    /**
     * The activity reads its start target from the "params" extra.
     */
    private fun paramsIntent(params: RootActivityParams) =
        Intent(app, RootActivity::class.java).putExtra("params", params)

    @Test
    fun startsOnTrackingTabWithBottomNavigation() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start()
        assertEquals(R.id.action_track_order, activity.binding.navigationView.selectedItemId)
        assertTrue(activity.activeFragment is TrackOrdersFragment)
    }

    @Test
    fun eachTabShowsItsOwnFragmentAndReusesIt() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start()
        val tracking = activity.activeFragment
        val expected = mapOf(
            R.id.action_offices to OfficesV2Fragment::class.java,
            R.id.action_orders to ShippingListFragment::class.java,
            R.id.action_shopping to ShoppingFragment::class.java,
            R.id.action_menu to MenuV3Fragment::class.java
        )
        // mapOf keeps insertion order, so the tabs are visited in the listed order, each replacing
        // the active fragment.
        expected.forEach { (itemId, fragmentClass) ->
            activity.select(itemId)
            assertEquals(fragmentClass, activity.activeFragment!!.javaClass)
        }
        activity.select(R.id.action_track_order)
        // Coming back to tracking returns the first instance, and the fragment manager never holds
        // a second one, so tabs are kept rather than rebuilt.
        assertSame(tracking, activity.activeFragment)
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is TrackOrdersFragment })
    }

    @Test
    fun shoppingAnalyticsFireOnlyWhenEnteringShoppingFromAnotherTab() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start()
        activity.select(R.id.action_shopping)
        // The second select reselects the current tab; only the first one, coming from tracking,
        // may log the open event.
        activity.select(R.id.action_shopping)
        val opens = logged.count { it == "${ShoppingAnalytics.TAG}: ${ShoppingAnalytics.EVENT_SHOPPING_OPEN}" }
        assertEquals(1, opens)
    }

    @Test
    fun paramsSelectTheStartTabAndOpenShoppingLinks() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start(paramsIntent(RootActivityParamsFactory.orders()))
        assertTrue(activity.activeFragment is ShippingListFragment)

        // A new intent to the running activity switches tab and hands the link to a shopping
        // fragment without adding a second one.
        controller!!.newIntent(paramsIntent(RootActivityParamsFactory.shopping(appLink = ShoppingAppLink.MainPage)))
        settle()
        val shopping = activity.activeFragment as ShoppingFragment
        assertEquals(R.id.action_shopping, activity.binding.navigationView.selectedItemId)
        assertSame(ShoppingAppLink.MainPage, shopping.openedAppLink)
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ShoppingFragment })
    }

    @Test
    fun controllerOpensLinksInTheRunningRootActivityOrAsANewTask() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start()
        // This local controller shadows the test's ActivityController property for the rest of the
        // test.
        val controller = RootActivityControllerImpl()
        assertTrue(controller.contextIsRootActivity(activity))
        controller.openInternalAppLink(activity, ShoppingAppLink.MainPage)
        settle()
        assertTrue(activity.activeFragment is ShoppingFragment)

        // The started intent is read from the application's shadow, and CLEAR_TASK makes the new
        // RootActivity replace the task that was running.
        controller.openAsNewTask(RootActivityParamsFactory.menu())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RootActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun trackShoppingOrdersLinkOpensTrackingInShoppingMode() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val link = RootActivityTarget.RootActivityAppLinkTarget(ShoppingAppLink.TrackShoppingOrders)
        val activity = start(paramsIntent(RootActivityParams(link)))
        val tracking = activity.activeFragment as TrackOrdersFragment
        assertEquals(ViewMode.ShoppingOrders, tracking.viewMode)
    }

    @Test
    fun resumeLoadsTheLoggedInUsersInfo() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        // commit rather than apply, so the token is written before the activity starts and loads
        // the user on resume.
        app.getSharedPreferences("app", android.content.Context.MODE_PRIVATE).edit().putString("auth_token", "token-fiz").commit()
        val activity = start()
        assertEquals("FIZ-1001", activity.userInfoManager.userInfo.value?.userIdentity)
    }

    @Test
    fun grantedLocationDefinesTheCityFromTheDevicePosition() {
        grant(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        // GPS is enabled and given a last position, so the city comes from the device position.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.93
            longitude = 30.33
        })
        start()
        assertFalse(AppSessionSettings.isLocationPermissionRejected())
        assertTrue(logged.any { it.endsWith("city defined: Saint Petersburg") })
    }

    @Test
    fun rejectedNotificationRationaleStillEndsInLocationAndStoresRefusal() {
        // POST_NOTIFICATIONS is not granted here; with a rationale due, the activity shows a
        // MaterialDialog first.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        // The stored refusal is set beforehand, and the test checks that it is still set after the
        // flow.
        AppSessionSettings.setLocationPermissionRejected(true)
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        // Refusing the rationale must still lead on to the city step, which logs Moscow here, with
        // no device position set.
        dialog.getActionButton(com.afollestad.materialdialogs.WhichButton.NEGATIVE).performClick()
        settle()
        assertTrue(activity.presenter.notificationPermissionRejected)
        assertTrue(AppSessionSettings.isLocationPermissionRejected())
        assertTrue(logged.any { it.endsWith("city defined: Moscow") })
    }

    @Test
    fun menuBadgeShowsUnreadNotifications() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start()
        // The badge exists and is visible because the default server data holds unread
        // notifications.
        val badge = activity.binding.navigationView.getBadge(R.id.action_menu)
        assertNotNull(badge)
        assertTrue(badge!!.isVisible)
    }

    @Test
    fun backClosesFromATabButShoppingPopsItsBackStack() {
        grant(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start()
        activity.select(R.id.action_shopping)
        // Back from shopping returns to tracking instead of closing; the second back, from
        // tracking, finishes the activity.
        activity.onBackPressed()
        settle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.activeFragment is TrackOrdersFragment)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    companion object {
        /**
         * One server for every test in the class, exposed as a static field for JUnit.
         */
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}

/** The menu badge against a server whose notifications are all read (the app reads its address at start). */
@RunWith(RobolectricTestRunner::class)
class RootActivityAllReadTest {
    @Test
    fun menuBadgeHidesWhenAllAreRead() {
        val app = ApplicationProvider.getApplicationContext<SdekApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // No Timber tree and no StandInServerRule here; the activity talks to the server started
        // in startServer.
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        settle()
        val badge = controller.get().binding.navigationView.getBadge(R.id.action_menu)
        // badge!! requires the navigation view to have created the badge even while it is hidden.
        assertFalse(badge!!.isVisible)
        controller.pause().stop().destroy()
    }

    companion object {
        private lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Copies the default data with each exact "read": false text replaced, so entries
            // spelled with other spacing stay unread. The copy goes to a temp file, so the default
            // file is left untouched.
            val allRead = File.createTempFile("server-data", ".json").apply {
                writeText(File(StandInServer.DEFAULT_DATA).readText().replace("\"read\": false", "\"read\": true"))
            }
            server = StandInServer(allRead).start()
            // Set before any test runs, and so before Robolectric creates the application for a
            // test.
            System.setProperty(SdekApplication.SERVER_ADDRESS_PROPERTY, server.address)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
