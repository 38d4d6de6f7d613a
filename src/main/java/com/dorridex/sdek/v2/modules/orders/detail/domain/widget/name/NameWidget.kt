/*
 * Keeps the rename state of the order-name widget and plugs its parts into the shared widget base.
 * NameWidgetState moves through edit mode, rename in progress and the rename's result, and
 * snapshot() copies those flags with the layout fields. NameWidget hands the base class its
 * filter, data factory, a view state factory that uses the resources provider, and a state holder
 * that gets the app component.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.dagger.common.AppComponent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState

/** Layout and rename state of [NameWidget]: the rename dialog, its progress and its error. */
class NameWidgetState(widgetOrder: Int) : WidgetState<NameWidgetStateSnapshot>(widgetOrder) {
    private var isRenameActive = false
    private var isRenameInProgress = false
    private var renameErrorMessage: String? = null

    override fun snapshot() = NameWidgetStateSnapshot(
        widgetOrder, isVisible, isCollapsed, isRenameActive, isRenameInProgress, renameErrorMessage
    )

    /**
     * Opening the dialog drops the error of an earlier failed rename, so the dialog starts clean.
     */
    fun onTitleEditModeActivated() {
        isRenameActive = true
        renameErrorMessage = null
    }

    fun onTitleEditModeDeactivated() {
        isRenameActive = false
    }

    /**
     * A retry clears the shown error while the request runs.
     */
    fun onRenameStarted() {
        isRenameInProgress = true
        renameErrorMessage = null
    }

    /** A null [errorMessage] means the order was renamed, so the dialog closes; else it stays with the error. */
    fun onRenameCompleted(errorMessage: String?) {
        isRenameInProgress = false
        renameErrorMessage = errorMessage
        // For example: activate, start, then complete with an error text, and the dialog stays
        // open showing that error. Complete with null instead, and the dialog closes with no
        // error.
        if (errorMessage == null) isRenameActive = false
    }
}

/** The order's own name, renamed through [com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction.RenameOrder]. */
class NameWidget(
    code: String,
    output: Widget.Output<NameWidgetViewState>,
    dataSource: Widget.DataSource,
    private val appComponent: AppComponent,
    private val resourcesProvider: ResourcesProvider
) : BaseWidget<NameWidgetState, NameWidgetStateSnapshot, NameWidgetData, NameWidgetViewState>(code, output, dataSource) {
    override fun createEventFilter() = NameWidgetEventsFilter(code)
    override fun createDataFactory() = NameWidgetDataFactory()
    override fun createViewStateFactory() = NameWidgetViewStateFactory(code, resourcesProvider)
    override fun createStateAndData(state: NameWidgetState, data: NameWidgetData?, widgetDataSource: Widget.DataSource) =
        NameWidgetStateAndData(state, data, widgetDataSource, appComponent)
}
