/*
 * Pairs a private order number with two flags, isStored and isIgnored.
 */
package com.dorridex.sdek.feature.order.cdek.track.domain.model.data

internal data class StoredOrderInfo(
    private val orderNumber: String,
    val isStored: Boolean,
    val isIgnored: Boolean
)
