/*
 * Builds the name widget's UI state by merging the current state snapshot with the optional loaded
 * data. The factory holds only the widget code and the resources provider, so each call depends
 * only on its arguments.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

/**
 * Фабрика для создания [NameWidgetViewState] на основе
 * текущего состояния [NameWidgetStateSnapshot] и данных [NameWidgetData].
 */
class NameWidgetViewStateFactory(
    private val widgetCode: String,
    private val resourcesProvider: ResourcesProvider
) : WidgetViewStateFactory<NameWidgetStateSnapshot, NameWidgetData, NameWidgetViewState> {

    /**
     * The widget is visible only when both the snapshot and the data allow it, so null data hides
     * it; for example, a visible snapshot with null data gives isVisible false.
     */
    override fun createViewState(
        stateSnapshot: NameWidgetStateSnapshot,
        data: NameWidgetData?,
        isInitialState: Boolean
    ): NameWidgetViewState {
        // The title falls back to the localized default string when data or its customOrderTitle
        // is null. The rename flags and error message are copied unchanged from the snapshot, and
        // collapsing is never offered.
        return NameWidgetViewState(
            code = widgetCode,
            widgetOrder = stateSnapshot.widgetOrder,
            isVisible = stateSnapshot.isVisible && data?.isVisible == true,
            isCollapsed = stateSnapshot.isCollapsed,
            isCollapseAvailable = false, // Сворачивание виджета имени недоступно
            isInitialState = isInitialState,
            // Кастомное название заказа или стандартное
            customOrderTitle = data?.customOrderTitle
                ?: resourcesProvider.getString(R.string.name_widget),
            isRenameActive = stateSnapshot.isRenameActive,
            isRenameInProgress = stateSnapshot.isRenameInProgress,
            renameErrorMessage = stateSnapshot.renameErrorMessage
        )
    }
}
