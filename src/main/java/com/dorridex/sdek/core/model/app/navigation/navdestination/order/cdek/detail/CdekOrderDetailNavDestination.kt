package com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination

/** The order detail screen of the order that [params] names. */
data class CdekOrderDetailNavDestination(val params: CdekOrderDetailParams) : AppNavDestination
