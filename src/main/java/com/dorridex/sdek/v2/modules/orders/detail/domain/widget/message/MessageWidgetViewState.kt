package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.message

import com.dorridex.sdek.core.model.components.infostatemessage.domain.InfoStateMessageData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

/**
 * Состояние для отображения сообщения
 *
 * [isCollapsed] - флаг, свёрнут ли виджет
 * [isCollapseAvailable] - флаг, доступно ли сворачивание/разворачивание виджета
 * [isInitialState] - флаг начального состояния
 * [data] - данные, для отображения сообщения
 */
data class MessageWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    val isCollapsed: Boolean,
    val isCollapseAvailable: Boolean,
    override val isInitialState: Boolean,
    val data: InfoStateMessageData
) : WidgetViewState
