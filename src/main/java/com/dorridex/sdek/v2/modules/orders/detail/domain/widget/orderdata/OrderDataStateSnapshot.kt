package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateSnapshot

/**
 * Снимок состояния для [OrderDataWidget].
 *
 * @property widgetOrder Порядок виджета на экране.
 * @property isVisible Флаг видимости, управляемый внешней логикой.
 * @property isCollapsed Свернут ли виджет.
 */
data class OrderDataStateSnapshot(
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isCollapsed: Boolean
) : WidgetStateSnapshot
