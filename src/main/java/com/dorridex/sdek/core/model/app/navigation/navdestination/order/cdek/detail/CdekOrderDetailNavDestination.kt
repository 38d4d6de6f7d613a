package com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.detail

import com.dorridex.sdek.core.model.app.navigation.navdestination.AppNavDestination

/**
 * The detail screen of the order given by [params].
 */
data class CdekOrderDetailNavDestination(val params: CdekOrderDetailParams) : AppNavDestination
