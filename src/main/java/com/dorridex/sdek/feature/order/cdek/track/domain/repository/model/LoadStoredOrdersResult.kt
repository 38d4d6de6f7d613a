/*
 * Bundles a list of short orders with a hasDuplicates flag so callers receive both as one value.
 */
package com.dorridex.sdek.feature.order.cdek.track.domain.repository.model

import com.dorridex.sdek.feature.order.cdek.shortorder.domain.model.OrderShort

internal data class LoadStoredOrdersResult(
    val orders: List<OrderShort>,
    val hasDuplicates: Boolean
)
