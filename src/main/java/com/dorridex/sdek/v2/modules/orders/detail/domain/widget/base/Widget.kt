package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

/** One block of the order detail screen. */
interface Widget {
    /** Receives each new view state of a widget, for the screen to draw. */
    fun interface Output<V : WidgetViewState> {
        /** Called with the widget's latest [viewState]. */
        fun onViewState(viewState: V)
    }

    /** Where a widget reads the order detail data from. */
    interface DataSource
}
