/*
 * Holds the demo widget's mutable state and current data, and feeds each incoming event into that
 * state. New data goes to the base class first and then replaces the held data. Events also go to
 * the base class first and are then dispatched by type to state callbacks. If a rename completion
 * carries an error, the app component's error helper turns it into a message before it reaches the
 * state.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.utils.hashHex
import com.dorridex.sdek.dagger.common.AppComponent
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CollapsedStateChanged
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameCompleted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData

class DemoWidgetStateAndData(
    state: DemoWidgetState,
    data: DemoWidgetData?,
    dataSource: Widget.DataSource,
    private val appComponent: AppComponent
) : WidgetStateAndData<DemoWidgetData, DemoWidgetStateSnapshot, DemoWidgetState>(
    state = state,
    data = data,
    dataSource = dataSource
) {

    private val logger = DebugLogger(6, "DemoWidgetStateAndData", "O: ")

    override fun onNewData(data: DemoWidgetData?) {
        logger.d("onNewData: $data ${data?.hashHex()}")
        super.onNewData(data)
        this.data = data
    }

    override fun onNewEvent(event: OrderDetailEvent) {
        logger.d("onNewEvent: $event ${event.hashHex()}")
        super.onNewEvent(event)

        // These cases match the three event types that DemoWidgetEventsFilter lets through; any
        // other event is only logged as a warning.
        when (event) {
            is CollapsedStateChanged -> {
                state.onCollapsedStateChanged(event.isCollapsed)
            }

            is RenameStarted -> {
                state.onRenameStarted()
            }

            is RenameCompleted -> {
                // When the event carries no error, the message stays null and the state receives
                // null.
                val errorMessage = event.error?.let { appComponent.errorsHelper.errorMessage(it) }
                state.onRenameCompleted(errorMessage)
            }

            else -> logger.w("Unknown Event: $event")
        }
    }
}
