/*
 * Combines a state snapshot with the widget data into the view state the demo widget renders, and
 * tags it with the widget code given at construction.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

class DemoWidgetViewStateFactory(
    private val widgetCode: String
) : WidgetViewStateFactory<DemoWidgetStateSnapshot, DemoWidgetData, DemoWidgetViewState> {

    override fun createViewState(
        stateSnapshot: DemoWidgetStateSnapshot,
        data: DemoWidgetData?,
        isInitialState: Boolean
    ): DemoWidgetViewState {
        // Visibility also requires data, so a visible snapshot with null data gives isVisible
        // false and an empty order number; collapse is always offered.
        return DemoWidgetViewState(
            code = widgetCode,
            widgetOrder = stateSnapshot.widgetOrder,
            isVisible = stateSnapshot.isVisible && data != null,
            isCollapsed = stateSnapshot.isCollapsed,
            isCollapseAvailable = true,
            isInitialState = isInitialState,
            orderNumber = data?.orderNumber.orEmpty(),
            customOrderTitle = data?.customOrderTitle,
            isRenameActive = stateSnapshot.isRenameActive,
            isRenameInProgress = stateSnapshot.isRenameInProgress,
            renameErrorMessage = stateSnapshot.renameErrorMessage
        )
    }
}
