/*
 * Shows one office on a map, in a card with its code, address, distance and working hours. The
 * office, the feature flags and the select mode all come from intent extras that createIntent
 * writes. The working hours load from the offices API after the card is shown. The directions
 * button goes through NavigationAppsDelegate and the app picker dialog, which calls back
 * onAppPicked. In select mode, the choose button returns the office to the caller.
 */
package com.dorridex.sdek.ui.office.details.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navdestination.office.OfficeDetailsNavDestination
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.core.ui.base.BaseV2Activity
import com.dorridex.sdek.databinding.ActivityOfficeDetailsBinding
import com.dorridex.sdek.feature.location.distanceFormat
import com.dorridex.sdek.feature.location.toGeoLocation
import com.dorridex.sdek.features.api.office.map.OfficeDetailsFeatures
import com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel
import com.dorridex.sdek.utils.ui.NavigationAppsDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import stubs.map.MapStandInView

/**
 * An office's card on the map, with its working hours from the server and directions in an
 * installed navigation app; opened to choose an office, it returns the office it shows.
 */
class OfficeDetailsActivity : BaseV2Activity(), IOfficeDetailsClickListener,
    SelectAppForDirectionDialogFragment.OnAppPickerListener {
    /**
     * The setter is private, so other code can read the layout binding but only onCreate assigns
     * it.
     */
    lateinit var binding: ActivityOfficeDetailsBinding
        private set
    private lateinit var office: Office
    private val navigationApps = NavigationAppsDelegate(this)
    private var details: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The office extra is required, and the !! throws at once if the intent lacks it. Later
        // code reads office freely because of that.
        office = intent.getParcelableExtra(EXTRA_OFFICE)!!
        // Without a features extra, the defaults of OfficeDetailsFeatures decide, for example,
        // whether directions are offered.
        val features = intent.getParcelableExtra(EXTRA_FEATURES) ?: OfficeDetailsFeatures()
        val app = application as SdekApplication
        // The last known location is read only when fine location is granted; otherwise it is
        // null, and the distance stays empty.
        val userLocation = if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) app.appComponent.userLocationManager().lastKnownLocation() else null

        binding = DataBindingUtil.setContentView(this, R.layout.activity_office_details)
        // The flag comes from the select extra and defaults to false. The screen model hands it to
        // the layout, which shows or hides the choose button.
        binding.setScreenModel(OfficeDetailsScreenModel(isSelectOfficeButtonVisible = intent.getBooleanExtra(EXTRA_SELECT, false)))
        binding.setUserLocation(userLocation)
        binding.setClickListener(this)
        // The map gets one marker, the office's code at its coordinates, and is centred on those
        // same coordinates.
        binding.map.addView(MapStandInView(this).apply {
            show(listOf(MapStandInView.Marker(office.code, office.location.latitude, office.location.longitude)),
                office.location.latitude to office.location.longitude)
        })
        val card = binding.officeCard.root
        card.findViewById<TextView>(R.id.code)!!.text = office.code
        card.findViewById<TextView>(R.id.address)!!.text = office.address
        // With a known location, the distance between the user and the office goes through
        // distanceFormat. That gives a string resource and a value, which are formatted together;
        // with no location the text is set to null.
        card.findViewById<TextView>(R.id.distance)!!.text = userLocation?.let {
            val (format, value) = distanceFormat(LocationHelper().distance(it.toGeoLocation(), office.location))
            getString(format, value)
        }
        card.findViewById<View>(R.id.directions)!!.apply {
            // GONE rather than INVISIBLE, so the card leaves no gap when directions are switched
            // off.
            visibility = if (features.directions) View.VISIBLE else View.GONE
            setOnClickListener { showDirectionApps() }
        }
        binding.choose.setOnClickListener {
            // The office goes back under EXTRA_OFFICE, the same key OfficeSearchActivity uses for
            // its result, so a caller reads both the same way.
            setResult(RESULT_OK, Intent().putExtra(EXTRA_OFFICE, office))
            finish()
        }
        val workTime = card.findViewById<TextView>(R.id.work_time)!!
        // The working hours fill in when the request ends. On failure the errors helper's message
        // goes into the same text view, so the card never keeps a stale value.
        details = app.appComponent.officesApi().office(office.code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ workTime.text = it.workTime }, { workTime.text = app.errorsHelper().errorMessage(it) })
    }

    /** Offers the installed navigation apps, or says that there is none. */
    private fun showDirectionApps() {
        val apps = navigationApps.installedApps(office.location)
        // With no navigation app installed, a toast replaces the dialog, so the dialog never opens
        // with an empty list.
        if (apps.isEmpty()) {
            Toast.makeText(this, R.string.offices_no_navigation_apps, Toast.LENGTH_SHORT).show()
        } else {
            SelectAppForDirectionDialogFragment.createInstance(apps).show(supportFragmentManager, "directions")
        }
    }

    override fun onAppPicked(app: NavigationAppsDelegate.App?) {
        // A null app does nothing. A chosen app gets a directions intent to the office's location.
        app?.let { startActivity(navigationApps.directionsIntent(it, office.location)) }
    }

    override fun onDestroy() {
        // Disposing stops the working-hours callback from writing into the views of a destroyed
        // activity.
        details?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_OFFICE = "office"
        private const val EXTRA_FEATURES = "features"
        private const val EXTRA_SELECT = "select"

        fun createIntent(context: Context, destination: OfficeDetailsNavDestination): Intent =
            Intent(context, OfficeDetailsActivity::class.java)
                .putExtra(EXTRA_OFFICE, destination.office)
                .putExtra(EXTRA_FEATURES, destination.features)
                .putExtra(EXTRA_SELECT, destination.selectOffice)
    }
}
