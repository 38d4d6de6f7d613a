package com.dorridex.sdek.v2.modules.location.ui.offices.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.app.navigation.navdestination.office.OfficeDetailsNavDestination
import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.model.domain.office.utils.LocationHelper
import com.dorridex.sdek.feature.location.delivery.shopping.domain.interactors.CheckShoppingOrderLocationAvailable
import com.dorridex.sdek.feature.location.toGeoLocation
import com.dorridex.sdek.features.api.anaytics.center.AnalyticsCenter
import com.dorridex.sdek.features.api.location.UserLocationManager
import com.dorridex.sdek.features.api.office.map.MapFeature
import com.dorridex.sdek.features.api.office.map.OfficeDetailsFeatures
import com.dorridex.sdek.features.api.office.map.ShowOnMapParams
import com.dorridex.sdek.v2.modules.location.domain.interactors.offices.LoadOfficesByLocation
import com.dorridex.sdek.v2.modules.location.domain.interactors.offices.LoadOfficesByOrder
import com.dorridex.sdek.v2.modules.location.ui.offices.model.MapAndListData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The offices map and list: loads the offices around the device (or the user's city without a
 * device location), or those of an order, into [mapAndListData]; a moved map centre loads its
 * surroundings again.
 */
class OfficesViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val errorsHelper: ErrorsHelper,
    private val userLocationManager: UserLocationManager,
    private val loadOfficesByLocation: LoadOfficesByLocation,
    private val loadOfficesFromCreateOrder: LoadOfficesByOrder,
    private val checkShoppingOrderLocationAvailable: CheckShoppingOrderLocationAvailable,
    private val analytics: AnalyticsCenter,
    private val locationHelper: LocationHelper,
) : ViewModel() {
    private val data = MutableLiveData(MapAndListData.NULL)
    private val errorMessage = MutableLiveData<String?>()
    private val disposables = CompositeDisposable()
    private var load: Disposable? = null
    private var params: ShowOnMapParams? = null
    private var started = false

    /** The offices for the map and, sorted by distance from the device, for the list. */
    val mapAndListData: LiveData<MapAndListData> = data

    /** The last load's error as the user reads it; null once a load succeeds. */
    val error: LiveData<String?> = errorMessage

    /**
     * Loads the first offices once: those of [params] when they name an order, else those around
     * the device's location when [locationPermissionGranted], else around the user's city.
     */
    fun start(params: ShowOnMapParams?, locationPermissionGranted: Boolean) {
        if (started) return
        started = true
        this.params = params
        val device = if (locationPermissionGranted) userLocationManager.lastKnownLocation()?.toGeoLocation() else null
        val offices = when {
            params is ShowOnMapParams.ShowByOrder -> loadOfficesFromCreateOrder(params.orderNumber).map { offices ->
                (offices.firstOrNull()?.location ?: device ?: GeoLocation.NULL) to offices
            }
            device != null -> loadOfficesByLocation(device).map { device to it }
            else -> userLocationManager.defineLocation(locationPermissionGranted = false).flatMap { city ->
                val center = GeoLocation(latitude = city.latitude ?: 0.0, longitude = city.longitude ?: 0.0)
                loadOfficesByLocation(center).map { center to it }
            }
        }
        subscribe(offices) { (center, list) ->
            show(center = center, device = device, offices = list, initial = true)
        }
    }

    /** The user moved the map to [center]: the offices around it replace those shown. */
    fun onMapCenterChanged(center: GeoLocation) {
        if (params is ShowOnMapParams.ShowByOrder) return
        subscribe(loadOfficesByLocation(center)) { offices ->
            show(center = center, device = data.value!!.deviceLocation.takeIf { it != GeoLocation.NULL }, offices = offices, initial = false)
        }
    }

    /** The screen's title: the one [start]'s params give, else the tab's. */
    val title: String
        get() = resourcesProvider.getString(params?.title ?: R.string.root_menu_offices)

    /** Where a tap on [office] leads: its details, offering the choice when the map is opened to choose. */
    fun onOfficeClick(office: Office): OfficeDetailsNavDestination {
        analytics.logEvent(EVENT_OFFICE_OPEN)
        return OfficeDetailsNavDestination(
            office = office,
            features = params?.officeDetailsFeatures ?: OfficeDetailsFeatures(),
            selectOffice = params?.mapFeature == MapFeature.CHOOSE_OFFICE
        )
    }

    private fun show(center: GeoLocation, device: GeoLocation?, offices: List<Office>, initial: Boolean) {
        val previous = data.value!!
        data.value = MapAndListData(
            initialMapCenterLocation = if (initial) center else null,
            clearMapData = initial,
            isNearResult = device != null && center == device,
            deviceLocation = device ?: GeoLocation.NULL,
            deviceLocationChanged = device != null && device != previous.deviceLocation,
            mapData = offices,
            listData = offices.sortedWith(Office.DistanceComparator(device ?: center, locationHelper))
        )
    }

    private fun <T : Any> subscribe(source: Single<T>, onResult: (T) -> Unit) {
        load?.dispose()
        load = source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                errorMessage.value = null
                onResult(result)
            }, { throwable ->
                errorMessage.value = errorsHelper.errorMessage(throwable)
            })
            .also { disposables.add(it) }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        const val EVENT_OFFICE_OPEN = "offices_office_open"
    }
}
