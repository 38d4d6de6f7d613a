package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateSnapshot
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

/**
 * A widget built from its parts: the filter picks its events, the data factory its data, the
 * state-and-data keeps both and the view state factory turns them into what [output] draws. The
 * widget state comes from [dataSource], which keeps it across reloads. The initial view state is
 * sent at once.
 */
abstract class BaseWidget<
    State : WidgetState<Snapshot>,
    Snapshot : WidgetStateSnapshot,
    Data : WidgetData,
    ViewState : WidgetViewState
    >(
    override val code: String,
    private val output: Widget.Output<ViewState>,
    private val dataSource: Widget.DataSource
) : Widget {

    private val eventFilter by lazy { createEventFilter() }
    private val dataFactory by lazy { createDataFactory() }
    private val viewStateFactory by lazy { createViewStateFactory() }

    @Suppress("UNCHECKED_CAST")
    private val stateAndData by lazy {
        createStateAndData(dataSource.widgetState(code) as State, null, dataSource)
    }

    abstract fun createEventFilter(): WidgetEventFilter

    abstract fun createDataFactory(): WidgetDataFactory<Data>

    abstract fun createViewStateFactory(): WidgetViewStateFactory<Snapshot, Data, ViewState>

    abstract fun createStateAndData(
        state: State,
        data: Data?,
        widgetDataSource: Widget.DataSource
    ): WidgetStateAndData<Data, Snapshot, State>

    /** Sends the first view state, before any data arrived. */
    fun start() = publish(isInitialState = true)

    override fun onNewData(data: UseCaseData) {
        stateAndData.onNewData(dataFactory.create(data))
        publish(isInitialState = false)
    }

    override fun onNewEvent(event: OrderDetailEvent) {
        if (!eventFilter.filter(event)) return
        stateAndData.onNewEvent(event)
        publish(isInitialState = false)
    }

    private fun publish(isInitialState: Boolean) {
        output.onViewState(
            viewStateFactory.createViewState(stateAndData.state.snapshot(), stateAndData.data, isInitialState)
        )
    }
}
