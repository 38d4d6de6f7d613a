/*
 * Builds the message widget's view state from its snapshot and the optional message data. The
 * snapshot supplies the order and the collapse flag, and visibility depends on both inputs.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.message

import com.dorridex.sdek.core.model.components.infostatemessage.domain.InfoStateMessageData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

class MessageWidgetViewStateFactory(
    private val widgetCode: String
) : WidgetViewStateFactory<MessageWidgetStateSnapshot, MessageWidgetData, MessageWidgetViewState> {

    override fun createViewState(
        stateSnapshot: MessageWidgetStateSnapshot,
        data: MessageWidgetData?,
        isInitialState: Boolean
    ): MessageWidgetViewState {
        // Collapsing is always unavailable here. Missing data falls back to
        // InfoStateMessageData.NULL, so the state never holds null.
        return MessageWidgetViewState(
            code = widgetCode,
            widgetOrder = stateSnapshot.widgetOrder,
            isVisible = isVisible(stateSnapshot, data),
            isCollapsed = stateSnapshot.isCollapsed,
            isCollapseAvailable = false,
            data = data?.data ?: InfoStateMessageData.NULL,
            isInitialState = isInitialState
        )
    }

    /**
     * The widget shows only if the snapshot allows it and the data is present with non-blank text;
     * for example, text of three spaces hides it even when the snapshot says visible.
     */
    private fun isVisible(stateSnapshot: MessageWidgetStateSnapshot, widgetData: MessageWidgetData?): Boolean {
        return stateSnapshot.isVisible && widgetData != null && widgetData.data.text.isNotBlank()
    }
}
