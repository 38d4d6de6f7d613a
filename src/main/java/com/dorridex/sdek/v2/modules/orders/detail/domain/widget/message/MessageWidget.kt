/*
 * Shows the loaded order's message text in a widget that has only layout state and takes no
 * events. The data factory pulls the message out of a successful order load, and the state holder
 * only stores the newest data. MessageWidgetViewStateFactory builds what is drawn, and all of
 * these, with the filter, are handed to the shared base through its factory methods.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.message

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.components.infostatemessage.domain.InfoStateMessageData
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

/** The message about the order. */
data class MessageWidgetData(val data: InfoStateMessageData) : WidgetData

/**
 * Only the layout fields that every widget snapshot carries.
 */
data class MessageWidgetStateSnapshot(
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isCollapsed: Boolean
) : WidgetStateSnapshot

class MessageWidgetState(widgetOrder: Int) : WidgetState<MessageWidgetStateSnapshot>(widgetOrder) {
    override fun snapshot() = MessageWidgetStateSnapshot(widgetOrder, isVisible, isCollapsed)
}

/** Shows the order's message, if the loaded order has one; it takes no events. */
class MessageWidget(
    code: String,
    output: Widget.Output<MessageWidgetViewState>,
    dataSource: Widget.DataSource
) : BaseWidget<MessageWidgetState, MessageWidgetStateSnapshot, MessageWidgetData, MessageWidgetViewState>(
    code, output, dataSource
) {
    /**
     * Rejects every order detail event, so this widget changes only with new data.
     */
    override fun createEventFilter() = object : WidgetEventFilter {
        override fun filter(event: OrderDetailEvent) = false
    }

    override fun createDataFactory() = object : WidgetDataFactory<MessageWidgetData> {
        // Null unless the order state is Success and its order has a non-null message. That
        // message becomes the text of an InfoStateMessageData, with its other parameters left at
        // their defaults.
        override fun create(data: UseCaseData) = (data.orderState as? TheResultState.Success)?.value?.message
            ?.let { MessageWidgetData(InfoStateMessageData(text = it)) }
    }

    override fun createViewStateFactory() = MessageWidgetViewStateFactory(code)

    override fun createStateAndData(state: MessageWidgetState, data: MessageWidgetData?, widgetDataSource: Widget.DataSource) =
        object : WidgetStateAndData<MessageWidgetData, MessageWidgetStateSnapshot, MessageWidgetState>(
            state, data, widgetDataSource
        ) {
            // Stores the newest data, replacing what was there, even when it is null.
            override fun onNewData(data: MessageWidgetData?) {
                this.data = data
            }
        }
}
