/*
 * Derives the widget's data from the order result held in use case data. Only a successful result
 * yields data; any other result gives null, which the view state factory treats as hidden with
 * empty texts. Visibility is decided here from the order's status code together with its send or
 * receive mode.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory

class SendReceivePvzWidgetDataFactory : WidgetDataFactory<SendReceivePvzWidgetData> {

    override fun create(data: UseCaseData): SendReceivePvzWidgetData? {
        return createData(
            data.orderState
        )
    }

    fun createData(
        orderState: TheResultState<Order>
    ): SendReceivePvzWidgetData? {

        // Non-success results, such as loading or failure, produce null rather than a hidden data
        // object.
        return when (orderState) {
            is TheResultState.Success -> {

                // This is true for INVOICE_CREATED with sendMode PVZ, or READY_FOR_RECEIPT with
                // receiveMode PVZ. For example, READY_FOR_RECEIPT with only sendMode PVZ gives
                // false.
                val isVisible = (
                    (
                        orderState.value.status.code == "INVOICE_CREATED" &&
                            orderState.value.sendMode == Order.DeliveryStatus.PVZ
                        ) ||
                        (
                            orderState.value.status.code == "READY_FOR_RECEIPT" &&
                                orderState.value.receiveMode == Order.DeliveryStatus.PVZ
                            )
                    )
                val status = orderState.value.status.code
                val departureCityId = orderState.value.departureCity?.id
                val destinationCityName = orderState.value.destinationCity?.name
                val officeAddress = orderState.value.office?.address
                val officeId = orderState.value.office?.id
                val workingTime = orderState.value.office?.currentStateUntil
                // With no office, the office counts as open, which matches the default the view
                // state factory uses for null data.
                val isOpen = orderState.value.office?.isOpen ?: true

                SendReceivePvzWidgetData(
                    isVisible,
                    status,
                    departureCityId,
                    destinationCityName,
                    officeAddress,
                    workingTime,
                    isOpen,
                    officeId
                )
            }
            else -> null
        }
    }
}
