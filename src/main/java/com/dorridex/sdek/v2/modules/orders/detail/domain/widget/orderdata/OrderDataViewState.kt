package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

/**
 * Состояние виджета для UI. Иммутабельно.
 *
 * @property code Уникальный код виджета.
 * @property widgetOrder Порядок виджета.
 * @property isVisible Видимость виджета.
 * @property isCollapsed Свернут ли виджет.
 * @property isCollapseAvailable Доступно ли сворачивание.
 * @property isInitialState Флаг, указывающий, является ли это состояние начальным.
 */
data class OrderDataViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    val isCollapsed: Boolean,
    val isCollapseAvailable: Boolean,
    override val isInitialState: Boolean
) : WidgetViewState
