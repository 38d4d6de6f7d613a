package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model

/** Combines a widget's state snapshot and data into its view state. */
interface WidgetViewStateFactory<S : WidgetStateSnapshot, D : WidgetData, V : WidgetViewState> {
    /** Returns the view state for [stateSnapshot] and [data] (null while not loaded). */
    fun createViewState(stateSnapshot: S, data: D?, isInitialState: Boolean): V
}
