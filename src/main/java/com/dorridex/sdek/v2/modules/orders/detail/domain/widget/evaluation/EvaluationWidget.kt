/*
 * Gives the evaluation widget a loading flag driven by events and plugs its parts into the shared
 * widget base. The widget's filter selects the loading events, and
 * EvaluationWidgetStateAndData.onNewEvent sets the flag on EvaluationWidgetState. snapshot()
 * copies the flag out with the layout fields, and EvaluationWidgetViewStateFactory builds what is
 * drawn from that snapshot and the data, using the resources provider.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation

import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.LoadingEvaluationStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent

/** Layout state of [EvaluationWidget], loading while the evaluation form is fetched. */
internal class EvaluationWidgetState(widgetOrder: Int) : WidgetState<EvaluationWidgetStateSnapshot>(widgetOrder) {
    /**
     * Starts false, so the widget is not loading before any event arrives; it is public so that
     * the state holder can set it.
     */
    var isLoading = false

    override fun snapshot() = EvaluationWidgetStateSnapshot(widgetOrder, isVisible, isCollapsed, isLoading)
}

internal class EvaluationWidgetStateAndData(
    state: EvaluationWidgetState,
    data: EvaluationWidgetData?,
    dataSource: Widget.DataSource
) : WidgetStateAndData<EvaluationWidgetData, EvaluationWidgetStateSnapshot, EvaluationWidgetState>(state, data, dataSource) {
    /**
     * Replaces the data outright, null included; the loading flag is left as it is.
     */
    override fun onNewData(data: EvaluationWidgetData?) {
        this.data = data
    }

    /** The filter lets only the two loading events through. */
    override fun onNewEvent(event: OrderDetailEvent) {
        // The identity check works because LoadingEvaluationStarted is a single object. Every
        // other event that reaches here clears the flag, so the last event wins.
        state.isLoading = event === LoadingEvaluationStarted
    }
}

/** Invites the user to rate the employee while the rating time lasts. */
internal class EvaluationWidget(
    code: String,
    output: Widget.Output<EvaluationWidgetViewState>,
    dataSource: Widget.DataSource,
    private val resourcesProvider: ResourcesProvider
) : BaseWidget<EvaluationWidgetState, EvaluationWidgetStateSnapshot, EvaluationWidgetData, EvaluationWidgetViewState>(
    code, output, dataSource
) {
    override fun createEventFilter() = EvaluationWidgetEventsFilter()
    override fun createDataFactory() = EvaluationWidgetDataFactory()
    override fun createViewStateFactory() = EvaluationWidgetViewStateFactory(code, resourcesProvider)
    override fun createStateAndData(state: EvaluationWidgetState, data: EvaluationWidgetData?, widgetDataSource: Widget.DataSource) =
        EvaluationWidgetStateAndData(state, data, widgetDataSource)
}
