package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

/** One block of the order detail screen. */
interface Widget {
    /** Code of the widget, unique on the screen. */
    val code: String

    /** Rebuilds the widget's data from the screen's new [data] and shows it. */
    fun onNewData(data: UseCaseData)

    /** Hands [event] to the widget when its filter takes it. */
    fun onNewEvent(event: OrderDetailEvent)

    /** Receives each new view state of a widget, for the screen to draw. */
    fun interface Output<in V : WidgetViewState> {
        /** Called with the widget's latest [viewState]. */
        fun onViewState(viewState: V)
    }

    /** Where a widget reads the order detail data from. */
    interface DataSource {
        /** The kept state of the widget [code]: it outlives reloads, so collapse state stays. */
        fun widgetState(code: String): WidgetState<*>
    }
}
