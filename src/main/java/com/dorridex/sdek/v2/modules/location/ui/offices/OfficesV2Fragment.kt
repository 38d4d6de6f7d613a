/*
 * Shows the offices tab, or the map screen when a ShowOnMapParams is passed in the arguments.
 * onCreateView finds the map, list, search button, title and error views, connects them to
 * OfficesViewModel, starts it with the params and the location permission state, then renders its
 * LiveData. Taps in the list and offices picked in the search both go through openDetails. When
 * the map was opened to choose an office, a details screen that returns OK finishes the hosting
 * activity with that result.
 */
package com.dorridex.sdek.v2.modules.location.ui.offices

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.app.navigation.navdestination.office.OfficeDetailsNavDestination
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.core.ui.base.BaseV2Fragment
import com.dorridex.sdek.databinding.OfficesFragmentV2Binding
import com.dorridex.sdek.feature.location.pvzsearch.ui.PvzSearchActivity
import com.dorridex.sdek.features.api.office.map.MapFeature
import com.dorridex.sdek.features.api.office.map.ShowOnMapParams
import com.dorridex.sdek.ui.office.details.navigation.OfficeDetailsIntentFactory
import com.dorridex.sdek.ui.office.details.view.OfficeDetailsActivity
import com.dorridex.sdek.ui.office.list.view.OfficesAdapter
import com.dorridex.sdek.v2.modules.location.ui.offices.viewModel.OfficesViewModel
import stubs.map.MapStandInView

/**
 * The offices tab, and the screen of [com.dorridex.sdek.ui.office.list.view.MapActivity] with the
 * [ShowOnMapParams] of its "params" argument: the offices on the map and in a list nearest first;
 * an office opens its details, the search finds one by text.
 */
class OfficesV2Fragment : BaseV2Fragment() {
    /**
     * Read from the arguments on each access; null when there are no arguments or no "params"
     * entry, as on the tab.
     */
    private val params: ShowOnMapParams?
        get() = arguments?.getParcelable("params")

    /**
     * Created on first use, scoped to this fragment through the app component's factory.
     */
    private val viewModel: OfficesViewModel by lazy {
        val factory = (requireActivity().application as SdekApplication).appComponent.officesViewModelFactory()
        ViewModelProvider(this, factory)[OfficesViewModel::class.java]
    }

    /** Details that return a chosen office end the map opened to choose, with that office. */
    private val details = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && params?.mapFeature == MapFeature.CHOOSE_OFFICE) {
            // Passes the details screen's data through unchanged to whoever opened the map.
            requireActivity().setResult(Activity.RESULT_OK, result.data)
            requireActivity().finish()
        }
    }

    /** An office picked in the search opens its details. */
    private val search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Office>(OfficeDetailsActivity.EXTRA_OFFICE)?.let { openDetails(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = OfficesFragmentV2Binding.inflate(inflater, container, false).root
        // The !! throws if the layout lacks any of these ids.
        val map = root.findViewById<MapStandInView>(R.id.map)!!
        val error = root.findViewById<TextView>(R.id.error)!!
        val adapter = OfficesAdapter(locationHelper = LocationHelper(), onClick = ::openDetails)
        root.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        root.findViewById<View>(R.id.search)!!.setOnClickListener {
            search.launch(Intent(requireContext(), PvzSearchActivity::class.java))
        }
        // Each move triggers a new load around the new centre; the view model ignores moves when
        // params show an order.
        map.onCenterChanged = { latitude, longitude -> viewModel.onMapCenterChanged(GeoLocation(latitude, longitude)) }
        // The permission is only checked, never requested; without it the view model centres on
        // the user's city.
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // start loads only once per view model, so a recreated view does not reload, and its
        // observers get the last data again.
        viewModel.start(params = params, locationPermissionGranted = granted)
        // Read after start because the title comes from the params that start stores.
        root.findViewById<TextView>(R.id.title)!!.text = viewModel.title
        viewModel.mapAndListData.observe(viewLifecycleOwner) { data ->
            map.show(
                markers = data.mapData.map { MapStandInView.Marker(it.code, it.location.latitude, it.location.longitude) },
                center = data.initialMapCenterLocation?.let { it.latitude to it.longitude }
            )
            // GeoLocation.NULL is turned into null, so the adapter gets no device location when
            // none is known.
            adapter.submit(data.listData, data.deviceLocation.takeIf { it != GeoLocation.NULL })
        }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            error.text = message
            // A successful load sets the message to null, which hides the error view again.
            error.visibility = if (message == null) View.GONE else View.VISIBLE
        }
        return root
    }

    private fun openDetails(office: Office) {
        // The view model logs the tap and decides whether the details screen offers to choose the
        // office.
        val destination: OfficeDetailsNavDestination = viewModel.onOfficeClick(office)
        // Launched through details, so a chosen office can end the map screen.
        details.launch(OfficeDetailsIntentFactory().createIntent(requireContext(), destination))
    }
}
