/*
 * Declares the one conversion the tracking view model calls for each stored third-party order,
 * turning it and the shared status dictionary into a card.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.factory

import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusType
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrderViewData
import com.obmeza.sdek.feature.order.thirdparty.track.domain.model.ThirdPartyOrderData

/**
 * Builds a third-party order's card from the order and the status dictionary.
 */
internal interface ThirdPartyOrderViewDataFactory {
    /**
     * Takes the same status map the delivery service's own cards are built from; the result keeps
     * its provider from the order data.
     */
    fun createViewData(
        orderData: ThirdPartyOrderData,
        orderStatusMap: Map<String, OrderStatusType>
    ): OrderViewData.ThirdPartyOrderViewData
}
