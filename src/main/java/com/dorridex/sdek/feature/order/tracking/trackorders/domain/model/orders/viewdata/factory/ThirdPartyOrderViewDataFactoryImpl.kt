/*
 * Builds the list item for an order tracked through a third-party delivery service. The order's
 * identity, route and service details are copied straight through. Two display values are derived:
 * a status model from the order's status code and a localized planned-delivery line.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.factory

import androidx.compose.runtime.internal.StabilityInferred

import com.obmeza.sdek.feature.order.thirdparty.track.domain.model.ThirdPartyOrderData
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusType
import com.dorridex.sdek.core.utils.formatters.DateTimeFormat
import com.dorridex.sdek.feature.order.common.orderstatus.domain.model.OrderStatusViewData
import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider
import com.dorridex.sdek.feature.order.common.track.domain.model.TrackOrderData
import com.dorridex.sdek.feature.order.tracking.R
import com.dorridex.sdek.feature.order.tracking.trackorders.domain.model.orders.viewdata.OrderViewData

import java.time.LocalDate

import javax.inject.Inject

@StabilityInferred(parameters = 0)
internal class ThirdPartyOrderViewDataFactoryImpl @Inject constructor(
    private val resourcesProvider: ResourcesProvider
) : ThirdPartyOrderViewDataFactory {

    /**
     * Every field comes from the order, except three: the status is resolved against the caller's
     * code-to-status map, the date text is built from the planned date, and the provider is fixed
     * to ThirdParty.
     */
    override fun createViewData(
        orderData: ThirdPartyOrderData,
        orderStatusMap: Map<String, OrderStatusType>
    ): OrderViewData.ThirdPartyOrderViewData {
        return OrderViewData.ThirdPartyOrderViewData(
            id = orderData.id,
            orderStatusViewData = orderStatusViewData(orderData, orderStatusMap),
            trackingNumber = orderData.trackingNumber,
            plannedDeliveryDateText = plannedDeliveryDate(orderData.plannedDeliveryDate),
            fromTo = orderData.fromTo,
            deliveryServiceName = orderData.deliveryServiceName,
            deliveryServiceLogo = orderData.deliveryServiceLogo,
            orderInfoProvider = OrderInfoProvider.ThirdParty
        )
    }

    /**
     * The parameter is the broader TrackOrderData, so a ThirdPartyOrderData passes in as one;
     * looking the code up in the map is left to OrderStatusViewData.create.
     */
    private fun orderStatusViewData(
        orderData: TrackOrderData,
        orderStatusMap: Map<String, OrderStatusType>
    ): OrderStatusViewData = OrderStatusViewData.create(
        orderData.statusCode,
        orderStatusMap
    )

    /**
     * A null date yields null rather than a label with no date; otherwise the result is the
     * localized label, one space, then the date in short style.
     */
    private fun plannedDeliveryDate(date: LocalDate?): String? = date?.let {
        val formattedDate = DateTimeFormat.LocalDateValue.shortStyle(it)
        resourcesProvider.getString(R.string.tracking_planned_delivery_date) + " " + formattedDate
    }

}
