/*
 * Holds the name widget's data: whether to show it and the custom order title.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetData

data class NameWidgetData(
    val isVisible: Boolean,
    val customOrderTitle: String?
) : WidgetData
