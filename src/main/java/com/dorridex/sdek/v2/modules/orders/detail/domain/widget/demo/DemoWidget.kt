/*
 * Holds the demo card's layout and rename state and plugs its parts into the shared widget base.
 * DemoWidgetState keeps the rename progress and error, which the two rename callbacks change and
 * snapshot() copies out. DemoWidget hands the base class its event filter, data factory, view
 * state factory and a state holder that also gets the app component.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.dagger.common.AppComponent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState

/** Layout and rename state of [DemoWidget]; it can be collapsed. */
class DemoWidgetState(widgetOrder: Int) : WidgetState<DemoWidgetStateSnapshot>(widgetOrder) {
    private var isRenameInProgress = false
    private var renameErrorMessage: String? = null

    /**
     * isRenameActive is fixed at false, so the snapshot never reports an open rename dialog,
     * whatever the callbacks did.
     */
    override fun snapshot() = DemoWidgetStateSnapshot(
        widgetOrder, isVisible, isCollapsed, isRenameActive = false, isRenameInProgress, renameErrorMessage
    )

    fun onRenameStarted() {
        isRenameInProgress = true
    }

    /**
     * A null errorMessage clears any earlier error; a non-null one stays in the snapshot until the
     * next completion.
     */
    fun onRenameCompleted(errorMessage: String?) {
        isRenameInProgress = false
        renameErrorMessage = errorMessage
    }
}

/** The order's number and title in a card that collapses. */
class DemoWidget(
    code: String,
    output: Widget.Output<DemoWidgetViewState>,
    dataSource: Widget.DataSource,
    private val appComponent: AppComponent
) : BaseWidget<DemoWidgetState, DemoWidgetStateSnapshot, DemoWidgetData, DemoWidgetViewState>(code, output, dataSource) {
    override fun createEventFilter() = DemoWidgetEventsFilter(code)
    override fun createDataFactory() = DemoWidgetDataFactory()
    override fun createViewStateFactory() = DemoWidgetViewStateFactory(code)
    override fun createStateAndData(state: DemoWidgetState, data: DemoWidgetData?, widgetDataSource: Widget.DataSource) =
        DemoWidgetStateAndData(state, data, widgetDataSource, appComponent)
}
