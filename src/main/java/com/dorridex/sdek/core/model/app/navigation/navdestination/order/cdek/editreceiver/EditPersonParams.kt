package com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.editreceiver

import android.os.Parcelable
import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination
import kotlinx.parcelize.Parcelize

/** The edit of the recipient of the order [orderNumber]. */
@Parcelize
data class EditPersonParams(val orderNumber: String) : AppNavDestination, Parcelable
