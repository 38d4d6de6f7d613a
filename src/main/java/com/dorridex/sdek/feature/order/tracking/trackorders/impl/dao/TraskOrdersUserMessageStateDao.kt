package com.dorridex.sdek.feature.order.tracking.trackorders.impl.dao

import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.TrackOrdersUserMessageState

/**
 * Stores which closable messages of the orders list are still shown.
 */
interface TraskOrdersUserMessageStateDao {
    fun save(state: TrackOrdersUserMessageState)

    fun load(): TrackOrdersUserMessageState
}
