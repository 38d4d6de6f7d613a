/*
 * Keeps the name widget's state and data and applies incoming data and events to them. New data is
 * logged, passed to the base class and then stored. Each event is logged and passed to the base
 * class, then mapped to a state change for rename start, rename completion or edit-mode toggling.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.utils.hashHex
import com.dorridex.sdek.dagger.common.AppComponent
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameCompleted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData

class NameWidgetStateAndData(
    state: NameWidgetState,
    data: NameWidgetData?,
    dataSource: Widget.DataSource,
    private val appComponent: AppComponent
) : WidgetStateAndData<NameWidgetData, NameWidgetStateSnapshot, NameWidgetState>(state, data, dataSource) {

    private val logger = DebugLogger(6, "NameWidgetStateAndData", "O: ")

    override fun onNewData(data: NameWidgetData?) {
        logger.d("onNewData: $data ${data?.hashHex()}")
        super.onNewData(data)
        this.data = data
    }

    override fun onNewEvent(event: OrderDetailEvent) {
        logger.d("onNewEvent: $event ${event.hashHex()}")
        super.onNewEvent(event)

        // RenameCompleted may carry an error, which the app's errors helper turns into a message;
        // a rename without an error passes null. Unmatched events only log a warning.
        when (event) {
            is RenameStarted -> state.onRenameStarted()
            is RenameCompleted -> state.onRenameCompleted(
                event.error?.let { appComponent.errorsHelper.errorMessage(it) }
            )
            is NameWidgetEvent.OrderRenameActivated -> state.onTitleEditModeActivated()
            is NameWidgetEvent.OrderRenameDeactivated -> state.onTitleEditModeDeactivated()
            else -> logger.w("Unknown Event: $event")
        }
    }
}
