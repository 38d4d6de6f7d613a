/*
 * Plugs the send/receive pick-up point widget into the generic widget base by supplying its four
 * collaborators: an event filter, a factory that turns use case data into widget data, a factory
 * that merges a state snapshot with that data into a view state, and a holder pairing state with
 * data. The widget code given to the constructor is forwarded to the view state factory, so each
 * view state it builds carries that code.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

/**
 * [BaseWidget] for displaying information about the point of issue (pick-up up) in Send(Receive) order.
 *
 * Widget will been visible under the following conditions: (Order's state, order is Send(Receive))
 * 1. INVOICE_CREATED + sendMode == PVZ
 * 2. READY_FOR_RECEIPT + receiveMode == PVZ
 */
class SendReceivePvzWidget(
    code: String,
    output: Widget.Output<SendReceivePvzWidgetViewState>,
    dataSource: Widget.DataSource
) : BaseWidget<
    SendReceivePvzWidgetState,
    SendReceivePvzWidgetStateSnapshot,
    SendReceivePvzWidgetData,
    SendReceivePvzWidgetViewState
    >(code, output, dataSource) {

    // The returned filter rejects every order detail event, so this widget reacts to no events
    // from the screen.
    override fun createEventFilter(): WidgetEventFilter {
        return SendReceivePvzWidgetEventsFilter()
    }

    override fun createDataFactory(): WidgetDataFactory<SendReceivePvzWidgetData> {
        return SendReceivePvzWidgetDataFactory()
    }

    override fun createViewStateFactory(): WidgetViewStateFactory<
        SendReceivePvzWidgetStateSnapshot,
        SendReceivePvzWidgetData,
        SendReceivePvzWidgetViewState
        > {
        // Passes the widget's own code, so the view states it produces are tagged with it.
        return SendReceivePvzWidgetViewStateFactory(code)
    }

    override fun createStateAndData(
        state: SendReceivePvzWidgetState,
        data: SendReceivePvzWidgetData?,
        widgetDataSource: Widget.DataSource
    ): WidgetStateAndData<
        SendReceivePvzWidgetData,
        SendReceivePvzWidgetStateSnapshot,
        SendReceivePvzWidgetState
        > {
        // The data may be null when the order did not load successfully, and it is passed on
        // unchanged.
        return SendReceivePvzWidgetStateAndData(
            state = state,
            data = data,
            widgetDataSource = widgetDataSource
        )
    }
}
