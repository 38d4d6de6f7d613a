/*
 * Runs the offices screens under Robolectric against a server started once for the whole class by
 * StandInServerRule. Every activity goes through open, which records its controller so
 * closeActivities can destroy them in reverse order after each test. deviceAt sets the permissions
 * and the last GPS fix that decide which city's offices load. settle alternates main-looper idles
 * with short real sleeps so server replies reach the UI. Lists are read by forcing a measure and
 * layout on the RecyclerView, and map markers by reading the TextView children of MapStandInView.
 */
package com.dorridex.sdek.ui.office

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.StandInServerRule
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navdestination.office.OfficeDetailsNavDestination
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.feature.location.fromtocityselect.ui.CityFromToSelectActivity
import com.dorridex.sdek.features.api.office.map.MapFeature
import com.dorridex.sdek.features.api.office.map.OfficeDetailsFeatures
import com.dorridex.sdek.features.api.office.map.ShowOnMapParams
import com.dorridex.sdek.features.api.office.map.navigation.MapNavDestination
import com.dorridex.sdek.ui.office.details.navigation.OfficeDetailsIntentFactory
import com.dorridex.sdek.ui.office.details.view.AppsForDirectionAdapter
import com.dorridex.sdek.ui.office.details.view.OfficeDetailsActivity
import com.dorridex.sdek.ui.office.details.view.SelectAppForDirectionDialogFragment
import com.dorridex.sdek.ui.office.list.view.MapActivity
import com.dorridex.sdek.ui.office.list.view.navigation.MapActivityIntentFactory
import com.dorridex.sdek.ui.office.search.view.OfficeSearchActivity
import com.dorridex.sdek.ui.root.view.RootActivity
import com.dorridex.sdek.ui.shipping_create.step_5.view.delegate.ShippingStep5Delegate
import com.dorridex.sdek.ui.shipping_create.view.ShippingCreateActivity
import com.dorridex.sdek.v2.modules.location.ui.offices.OfficesV2Fragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.map.MapStandInView

/** Lets posted work and the calls to the stand-in server finish. */
private fun settle() = repeat(30) {
    // Thirty rounds of idle then a 20 ms sleep give background calls about 600 ms of real time.
    // Each result they post to the main thread is run by the next idle.
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** The texts that a list of offices shows, in order. */
private fun RecyclerView.texts(id: Int): List<String> {
    // A fixed 720×4000 exact measure and layout make the RecyclerView create rows. Only the rows
    // that fit in that height become children, so items further down are not in the returned list.
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 4000)
    // The !! makes the read fail at once if any row lacks a view with the given id.
    return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
}

/** The offices screens as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OfficesTest {
    /**
     * Cast to SdekApplication on each access. The shadow calls below act on this same context.
     */
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * Holds every controller that open built, in build order.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    /** Starts [type] with [intent] (none: a bare one); [closeActivities] ends it after the test. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Reversed so the most recently opened activity is paused, stopped and destroyed first.
     */
    @After
    fun closeActivities() = opened.reversed().forEach { it.pause().stop().destroy() }

    private fun deviceAt(latitude: Double, longitude: Double) {
        // POST_NOTIFICATIONS is granted along with location, so no notification permission request
        // interrupts the start.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        // The provider is enabled and given a last known location, so a read of the last GPS fix
        // returns exactly these coordinates.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        })
    }

    /** Opens the MAP tab from the app's start. */
    private fun officesTab(): View {
        val activity = open(RootActivity::class.java)
        settle()
        // Setting selectedItemId switches the fragment the same way a tap on the bottom item does,
        // and the settle that follows lets the office load finish.
        activity.binding.navigationView.selectedItemId = R.id.action_offices
        settle()
        return (activity.activeFragment as OfficesV2Fragment).requireView()
    }

    /**
     * Each child of the map view is a TextView holding one marker's text. Sorting makes
     * comparisons ignore the order in which markers were added.
     */
    private fun View.markers(): List<String> = findViewById<MapStandInView>(R.id.map)!!.let { map ->
        (0 until map.childCount).map { (map.getChildAt(it) as TextView).text.toString() }.sorted()
    }

    @Test
    fun officesTabListsTheNearestOfficesFirstReloadsOnAMovedCentreAndOpensDetails() {
        deviceAt(latitude = 55.7525, longitude = 37.5995)
        val tab = officesTab()
        val list = tab.findViewById<RecyclerView>(R.id.list)!!
        // The expected list is sorted as well, so only the set of codes is compared.
        assertEquals(listOf("MSK12", "MSK3", "MSK40", "MSK77").sorted(), tab.markers())
        assertEquals("Moscow, Arbat st. 3", list.texts(R.id.address).first())
        assertEquals("Moscow, Leninsky ave. 40", list.texts(R.id.address).last())
        assertTrue(list.texts(R.id.distance).first().endsWith(" m"))

        // Moving the map's centre to Saint Petersburg loads offices for the new area.
        tab.findViewById<MapStandInView>(R.id.map)!!.moveCenter(59.93, 30.32)
        settle()
        // Already in sorted order, because "SPB21" sorts before "SPB5": the character '2' comes
        // before '5'.
        assertEquals(listOf("SPB21", "SPB5"), tab.markers())

        // After the reload the first row is SPB21, which is what the started intent must carry.
        list.getChildAt(0).performClick()
        // nextStartedActivity removes and returns the oldest intent the application started since
        // the last read.
        val details = shadowOf(app).nextStartedActivity
        assertEquals(OfficeDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("SPB21", details.getParcelableExtra<Office>(OfficeDetailsActivity.EXTRA_OFFICE)!!.code)
    }

    @Test
    fun withoutLocationPermissionTheTabShowsTheDefaultCitysOfficesWithoutDistances() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val tab = officesTab()
        assertEquals(listOf("MSK12", "MSK3", "MSK40", "MSK77").sorted(), tab.markers())
        // With location denied, each row's distance text is empty and the markers are the same
        // Moscow set as with a Moscow fix.
        assertTrue(tab.findViewById<RecyclerView>(R.id.list)!!.texts(R.id.distance).all { it.isEmpty() })
    }

    @Test
    fun mapActivityShowsTheOfficesFragmentWithItsParamsAndExitsCancelledWithoutThem() {
        deviceAt(latitude = 59.93, longitude = 30.32)
        val params = ShowOnMapParams.ShowByCurrentLocation(MapFeature.CHOOSE_OFFICE, OfficeDetailsFeatures(), R.string.pvz_search_toolbar_title)
        val intent = MapActivityIntentFactory().createIntent(app, MapNavDestination(params))
        val activity = open(MapActivity::class.java, intent)
        settle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("OfficesV2Fragment") as OfficesV2Fragment
        // The params given to the intent factory reach the fragment's arguments under the key
        // "params" unchanged.
        assertEquals(params, fragment.requireArguments().getParcelable<ShowOnMapParams>("params"))
        assertEquals("Find a pickup point", fragment.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        // apply runs texts only for its layout pass, so that row 0 exists to be clicked. With
        // CHOOSE_OFFICE the started intent carries select = true.
        fragment.requireView().findViewById<RecyclerView>(R.id.list)!!.apply { texts(R.id.address) }.getChildAt(0).performClick()
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("select", false))

        // Without an intent carrying params, MapActivity finishes at once with RESULT_CANCELED.
        val empty = open(MapActivity::class.java)
        assertTrue(empty.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).resultCode)
    }

    @Test
    fun mapOfAnOrderShowsItsCitysOfficesAndAnUnknownOrderShowsTheServersError() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A local helper for this test that builds a MapActivity for one order number and returns
        // the offices fragment's view once settled.
        fun open(orderNumber: String): View {
            val params = ShowOnMapParams.ShowByOrder(orderNumber, MapFeature.SHOW_OFFICES, OfficeDetailsFeatures(), R.string.root_menu_offices)
            val intent = MapActivityIntentFactory().createIntent(app, MapNavDestination(params))
            val activity = open(MapActivity::class.java, intent)
            settle()
            return activity.supportFragmentManager.findFragmentByTag("OfficesV2Fragment")!!.requireView()
        }
        // Order "1001" resolves to Saint Petersburg's two offices with the error hidden. Order
        // "404" yields no markers and a visible, non-empty error text.
        val known = open("1001")
        assertEquals(listOf("SPB21", "SPB5"), known.markers())
        assertEquals(View.GONE, known.findViewById<TextView>(R.id.error)!!.visibility)
        val unknown = open("404")
        assertTrue(unknown.markers().isEmpty())
        assertEquals(View.VISIBLE, unknown.findViewById<TextView>(R.id.error)!!.visibility)
        assertTrue(unknown.findViewById<TextView>(R.id.error)!!.text.isNotEmpty())
    }

    @Test
    fun officeSearchFromTheCreateShipmentStepFindsOfficesNearestTheCityFirstAndReturnsThePick() {
        val shipping = open(ShippingCreateActivity::class.java, ShippingCreateActivity.createIntent(app))
        settle()
        val sender = (shipping.step5Delegate as ShippingStep5Delegate).binding
        // With no sender city chosen, the first click starts the city picker for a result instead
        // of the office search.
        sender.chooseOffice.performClick()
        val cityPicker = shadowOf(shipping).nextStartedActivityForResult.intent
        val moscow = City2(44, "Moscow", 55.7558, 37.6173, "Moscow", Country.RUSSIA)
        // Feeding Moscow back as the picker's result lets the second click open
        // OfficeSearchActivity.
        shadowOf(shipping).receiveResult(cityPicker, Activity.RESULT_OK, Intent().putExtra(CityFromToSelectActivity.EXTRA_CITY_FROM, moscow))
        sender.chooseOffice.performClick()
        val started = shadowOf(shipping).nextStartedActivityForResult.intent
        assertEquals(OfficeSearchActivity::class.java.name, started.component!!.className)

        // The search activity is opened with the exact intent the shipping screen started, so it
        // gets the same extras.
        val activity = open(OfficeSearchActivity::class.java, started)
        val edit = activity.findViewById<EditText>(R.id.search_edit)!!
        edit.setText("nowhere")
        // Advancing the main clock by 500 ms runs any search posted with a delay, and settle then
        // lets the server's answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        settle()
        assertEquals(View.VISIBLE, activity.binding.noResult.visibility)
        assertEquals(View.GONE, activity.binding.list.visibility)
        activity.findViewById<View>(R.id.clear)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        settle()
        assertEquals(View.GONE, activity.binding.noResult.visibility)

        // The padding and upper case still find Moscow's offices. The list ends with the farther
        // ones: Leninsky ave. 40 second to last, then Zelenograd.
        edit.setText("  MOSCOW ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        settle()
        val addresses = activity.binding.list.texts(R.id.address)
        assertEquals("Moscow, Leninsky ave. 40", addresses[addresses.size - 2])
        assertEquals("Zelenograd, Central ave. 1", addresses.last())
        assertEquals(View.GONE, activity.binding.noResult.visibility)
        // The row is found by its address, so a change in result order does not change which
        // office is picked.
        activity.binding.list.getChildAt(addresses.indexOf("Moscow, Mira ave. 77")).performClick()
        assertTrue(activity.isFinishing)

        // Passes the search's result code and intent back to the shipping screen, as the system
        // would when the search finishes.
        shadowOf(shipping).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        settle()
        assertEquals("Moscow, Mira ave. 77", sender.office.text.toString())
    }

    @Test
    fun officeDetailsShowTheCardChooseTheOfficeAndHandDirectionsToThePickedApp() {
        val office = Office(code = "SPB5", address = "Saint Petersburg, Nevsky ave. 5", location = GeoLocation(59.936, 30.315))
        val intent = OfficeDetailsIntentFactory().createIntent(app, OfficeDetailsNavDestination(office = office, selectOffice = true))
        val activity = open(OfficeDetailsActivity::class.java, intent)
        settle()
        // The work time is not among the fields given to the Office built above.
        assertEquals("SPB5", activity.findViewById<TextView>(R.id.code)!!.text.toString())
        assertEquals("Mon-Sun 09:00-21:00", activity.findViewById<TextView>(R.id.work_time)!!.text.toString())

        // No installed app handles a geo view intent yet, so this first click only shows the
        // no-apps toast.
        activity.findViewById<View>(R.id.directions)!!.performClick()
        assertEquals(app.getString(R.string.offices_no_navigation_apps), ShadowToast.getTextOfLatestToast())
        // Inside the lambda app is the package name, so this.app is needed for the application's
        // package manager.
        listOf("org.example.walk", "org.example.drive").forEach { app ->
            val component = ComponentName(app, "$app.Main")
            shadowOf(this.app.packageManager).addActivityIfNotPresent(component)
            // Each fake app gets an ACTION_VIEW filter for the geo scheme, so both show up as
            // direction apps.
            shadowOf(this.app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo") })
        }
        activity.findViewById<View>(R.id.directions)!!.performClick()
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("directions") as SelectAppForDirectionDialogFragment
        val apps = dialog.requireView().findViewById<RecyclerView>(R.id.list)!!
        assertEquals(2, apps.texts(R.id.name).size)
        apps.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The started intent is aimed at the package of adapter item 1, the row that was clicked,
        // and carries a geo URI.
        assertEquals((apps.adapter as AppsForDirectionAdapter).getItem(1).getApp().packageName, started.`package`)
        assertEquals("geo", started.data!!.scheme)

        // Choosing the office finishes the details screen with a result holding the same Office it
        // was opened with.
        activity.binding.choose.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(office, shadowOf(activity).resultIntent.getParcelableExtra<Office>(OfficeDetailsActivity.EXTRA_OFFICE))
    }

    companion object {
        @JvmField
        @ClassRule
        val standIn = StandInServerRule()
    }
}
