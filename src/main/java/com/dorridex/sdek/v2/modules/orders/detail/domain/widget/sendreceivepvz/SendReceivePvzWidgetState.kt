/*
 * Holds the layout-only state of SendReceivePvzWidget and the holder that stores its newest data.
 * snapshot() copies only the layout fields.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData

/** Layout state of [SendReceivePvzWidget]. */
class SendReceivePvzWidgetState(widgetOrder: Int) : WidgetState<SendReceivePvzWidgetStateSnapshot>(widgetOrder) {
    override fun snapshot() = SendReceivePvzWidgetStateSnapshot(widgetOrder, isVisible, isCollapsed)
}

/** Keeps the office data of [SendReceivePvzWidget]; the widget takes no events. */
class SendReceivePvzWidgetStateAndData(
    state: SendReceivePvzWidgetState,
    data: SendReceivePvzWidgetData?,
    widgetDataSource: Widget.DataSource
) : WidgetStateAndData<SendReceivePvzWidgetData, SendReceivePvzWidgetStateSnapshot, SendReceivePvzWidgetState>(
    state, data, widgetDataSource
) {
    /**
     * Replaces the stored data outright, so new null data clears the old.
     */
    override fun onNewData(data: SendReceivePvzWidgetData?) {
        this.data = data
    }
}
