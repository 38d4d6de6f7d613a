/*
 * Merges the generic snapshot with the order-derived data into a view state. Null data hides the
 * widget and fills its texts with empty defaults.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

class SendReceivePvzWidgetViewStateFactory(
    private val widgetCode: String,
) : WidgetViewStateFactory<
    SendReceivePvzWidgetStateSnapshot,
    SendReceivePvzWidgetData,
    SendReceivePvzWidgetViewState
    > {

    override fun createViewState(
        stateSnapshot: SendReceivePvzWidgetStateSnapshot,
        data: SendReceivePvzWidgetData?,
        isInitialState: Boolean
    ): SendReceivePvzWidgetViewState {
        val code: String = widgetCode
        val widgetOrder: Int = stateSnapshot.widgetOrder
        // Both the snapshot and the data must allow display, and null data forces false.
        val visible: Boolean = stateSnapshot.isVisible && (data != null && data.isVisible)
        val collapsed: Boolean = stateSnapshot.isCollapsed
        // Collapsing is never offered for this widget, whatever the snapshot's collapsed flag
        // says.
        val collapseAvailable: Boolean = false
        val status: String = data?.status ?: ""
        // City and address are joined with a comma, so "A" and "B" give "A, B"; a missing one is left out.
        val officeAddress = listOfNotNull(data?.destinationCityName, data?.officeAddress).joinToString(", ")
        val workingTime = data?.workingTime ?: ""
        // Absent data shows the office as open, the same default the data factory uses.
        val isOpen = data?.isOpen ?: true

        return SendReceivePvzWidgetViewState(
            code,
            widgetOrder,
            visible,
            collapsed,
            collapseAvailable,
            isInitialState = isInitialState,
            status = status,
            officeAddress = officeAddress,
            workingTime = workingTime,
            isOpen = isOpen
        )
    }
}
