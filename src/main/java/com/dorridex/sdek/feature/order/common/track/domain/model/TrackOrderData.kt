package com.dorridex.sdek.feature.order.common.track.domain.model

/**
 * What every tracked order has, whoever supplies it: its id, its tracking number and the code of
 * its current status in the status dictionary.
 */
interface TrackOrderData {
    val id: String
    val trackingNumber: String
    val statusCode: String
}
