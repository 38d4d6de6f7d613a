package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.WidgetEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateSnapshot

/** The user collapsed ([isCollapsed]) or expanded the status group [groupIndex] of the tracing widget [widgetCode]. */
data class StatusGroupCollapsedStateChanged(
    override val widgetCode: String,
    val groupIndex: Int,
    val isCollapsed: Boolean
) : WidgetEvent

/** The order's status groups, first to last. */
data class TracingWidgetData(val groups: List<OrderStatusGroup>) : WidgetData

data class TracingWidgetStateSnapshot(
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isCollapsed: Boolean,
    /** The groups the user collapsed or expanded, by index; the others keep their default. */
    val groupStates: Map<Int, OrderStatusGroupStateSnapshot>
) : WidgetStateSnapshot

/** Layout state of the tracing widget: the groups the user collapsed or expanded. */
class TracingWidgetState(widgetOrder: Int) : WidgetState<TracingWidgetStateSnapshot>(widgetOrder) {
    val groupStates = mutableMapOf<Int, OrderStatusGroupStateSnapshot>()

    override fun snapshot() = TracingWidgetStateSnapshot(widgetOrder, isVisible, isCollapsed, groupStates.toMap())
}

class TracingWidgetDataFactory : WidgetDataFactory<TracingWidgetData> {
    /** Null unless the order is loaded with status groups. */
    override fun create(data: UseCaseData): TracingWidgetData? =
        (data.orderState as? TheResultState.Success)?.value?.statusGroups?.takeIf { it.isNotEmpty() }?.let(::TracingWidgetData)
}

/** Takes the collapse of this widget's own groups. */
class TracingWidgetEventsFilter(private val code: String) : WidgetEventFilter {
    override fun filter(event: OrderDetailEvent) = event is StatusGroupCollapsedStateChanged && event.widgetCode == code
}

class TracingWidgetStateAndData(
    state: TracingWidgetState,
    data: TracingWidgetData?,
    dataSource: Widget.DataSource
) : WidgetStateAndData<TracingWidgetData, TracingWidgetStateSnapshot, TracingWidgetState>(state, data, dataSource) {
    override fun onNewData(data: TracingWidgetData?) {
        this.data = data
    }

    override fun onNewEvent(event: OrderDetailEvent) {
        if (event is StatusGroupCollapsedStateChanged) {
            state.groupStates[event.groupIndex] = OrderStatusGroupStateSnapshot(event.isCollapsed)
        }
    }
}

/** The order's way as status groups joined by a chrono bar; groups collapse to their latest status. */
class TracingWidget(
    code: String,
    output: Widget.Output<TracingWidgetViewState>,
    dataSource: Widget.DataSource
) : BaseWidget<TracingWidgetState, TracingWidgetStateSnapshot, TracingWidgetData, TracingWidgetViewState>(code, output, dataSource) {
    override fun createEventFilter() = TracingWidgetEventsFilter(code)
    override fun createDataFactory() = TracingWidgetDataFactory()
    override fun createViewStateFactory() = TracingWidgetViewStateFactory(code)
    override fun createStateAndData(state: TracingWidgetState, data: TracingWidgetData?, widgetDataSource: Widget.DataSource) =
        TracingWidgetStateAndData(state, data, widgetDataSource)
}
