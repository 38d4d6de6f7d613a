package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

/**
 * Состояние для отображения имени заказа
 *
 * [isCollapsed] - флаг, свёрнут ли виджет
 * [isCollapseAvailable] - флаг, доступно ли сворачивание/разворачивание виджета
 * [isInitialState] - флаг начального состояния
 * [customOrderTitle] - имя заказа, которое устанавливается пользователем
 */
data class NameWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    val isCollapsed: Boolean,
    val isCollapseAvailable: Boolean,
    override val isInitialState: Boolean,
    val customOrderTitle: String?,
    val isRenameActive: Boolean = false,
    val isRenameInProgress: Boolean = false,
    val renameErrorMessage: String? = null
) : WidgetViewState
