package com.dorridex.sdek.feature.location.countries.ui.selectcountry

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country picker over the stand-in's countries of a filter mode. */
@RunWith(RobolectricTestRunner::class)
class SelectCountryActivityTest {
    /**
     * A getter, so each use reads the application Robolectric has created for the current test.
     */
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()

    private fun start(): SelectCountryActivity {
        val activity = Robolectric.buildActivity(
            SelectCountryActivity::class.java, SelectCountryActivity.createIntent(app, FilterMode.ORDER)
        ).setup().get()
        settleMainLooper()
        return activity
    }

    /**
     * Robolectric runs no layout pass on its own, so the list is measured and laid out at 1080 by
     * 1920 by hand to make it create and bind its rows. Only rows inside that area are read.
     */
    private fun SelectCountryActivity.names(): List<String> {
        val list = requireViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.countryName).text.toString() }
    }

    @Test
    fun theOrdersCountriesAreListedSearchedByNameAndTheTappedOneIsReturned() {
        val activity = start()
        assertEquals(listOf("Russia", "Belarus", "Kazakhstan", "Armenia"), activity.names())

        // Typing into the search field filters the list; "ka" matches only Kazakhstan.
        activity.requireViewById<EditText>(R.id.searchText).setText("ka")
        settleMainLooper()
        assertEquals(listOf("Kazakhstan"), activity.names())

        // After filtering, the first row is Kazakhstan, and tapping it finishes the picker with
        // that country.
        activity.requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        // The result comes back as a Parcelable Country under EXTRA_COUNTRY.
        val result = shadowOf(activity).resultIntent.getParcelableExtra<Country>(SelectCountryActivity.EXTRA_COUNTRY)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("KZ", result!!.code)
    }

    @Test
    fun aPickerRestoredAfterTheProcessDiedLoadsTheCountriesAgain() {
        // Passing a Bundle to setup makes the activity start as if restoring saved state. The list
        // must still be fetched again, not taken from the bundle.
        val activity = Robolectric.buildActivity(
            SelectCountryActivity::class.java, SelectCountryActivity.createIntent(app, FilterMode.ORDER)
        ).setup(Bundle()).get()
        settleMainLooper()
        assertEquals(listOf("Russia", "Belarus", "Kazakhstan", "Armenia"), activity.names())
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetry() {
        // The whole start happens while the server is stopped, so the first load fails. The server
        // runs again after the block.
        server.whileDown {
            val activity = start()
            assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.retry).visibility)
            assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.errorContainer).visibility)
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
