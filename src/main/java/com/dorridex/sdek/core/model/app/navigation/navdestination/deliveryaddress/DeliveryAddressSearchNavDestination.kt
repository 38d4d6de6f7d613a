package com.dorridex.sdek.core.model.app.navigation.navdestination.deliveryaddress

import android.os.Parcelable
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import com.dorridex.sdek.core.model.domain.city.City2
import kotlinx.parcelize.Parcelize

/** The delivery-address search, within [city] when one is given. */
@Parcelize
data class DeliveryAddressSearchNavDestination(val city: City2?) : AppNavDestination, Parcelable
