package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.CashOnDelivery
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CashOnDeliveryPaymentStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateSnapshot

/** The order's number (the actions name it) and its cash on delivery. */
data class CashOnDeliveryWidgetData(val orderNumber: String, val cashOnDelivery: CashOnDelivery) : WidgetData

data class CashOnDeliveryWidgetStateSnapshot(
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isCollapsed: Boolean,
    /** The widget's action was started and the order is not loaded again yet. */
    val isActionInProcess: Boolean
) : WidgetStateSnapshot

/** Layout state of the widget, with the action in progress until the order is loaded again. */
class CashOnDeliveryWidgetState(widgetOrder: Int) : WidgetState<CashOnDeliveryWidgetStateSnapshot>(widgetOrder) {
    var isActionInProcess = false

    override fun snapshot() = CashOnDeliveryWidgetStateSnapshot(widgetOrder, isVisible, isCollapsed, isActionInProcess)
}

class CashOnDeliveryWidgetDataFactory : WidgetDataFactory<CashOnDeliveryWidgetData> {
    /** Null unless the order is loaded and has a cash on delivery. */
    override fun create(data: UseCaseData): CashOnDeliveryWidgetData? {
        val order = (data.orderState as? TheResultState.Success)?.value ?: return null
        return order.cashOnDelivery?.let { CashOnDeliveryWidgetData(order.number, it) }
    }
}

/** Takes only the start of the widget's payment or withdrawal. */
class CashOnDeliveryWidgetEventsFilter : WidgetEventFilter {
    override fun filter(event: OrderDetailEvent) = event === CashOnDeliveryPaymentStarted
}

class CashOnDeliveryWidgetStateAndData(
    state: CashOnDeliveryWidgetState,
    data: CashOnDeliveryWidgetData?,
    dataSource: Widget.DataSource
) : WidgetStateAndData<CashOnDeliveryWidgetData, CashOnDeliveryWidgetStateSnapshot, CashOnDeliveryWidgetState>(state, data, dataSource) {

    /** The order came again (after the payment page or a withdrawal), so the action is over. */
    override fun onNewData(data: CashOnDeliveryWidgetData?) {
        this.data = data
        state.isActionInProcess = false
    }

    override fun onNewEvent(event: OrderDetailEvent) {
        state.isActionInProcess = true
    }
}

/** The cash the receiver pays on delivery, with its payment or withdrawal. */
class CashOnDeliveryWidget(
    code: String,
    output: Widget.Output<CashOnDeliveryWidgetViewState>,
    dataSource: Widget.DataSource
) : BaseWidget<CashOnDeliveryWidgetState, CashOnDeliveryWidgetStateSnapshot, CashOnDeliveryWidgetData, CashOnDeliveryWidgetViewState>(
    code, output, dataSource
) {
    override fun createEventFilter() = CashOnDeliveryWidgetEventsFilter()
    override fun createDataFactory() = CashOnDeliveryWidgetDataFactory()
    override fun createViewStateFactory() = CashOnDeliveryWidgetViewStateFactory(code)
    override fun createStateAndData(
        state: CashOnDeliveryWidgetState,
        data: CashOnDeliveryWidgetData?,
        widgetDataSource: Widget.DataSource
    ) = CashOnDeliveryWidgetStateAndData(state, data, widgetDataSource)
}
