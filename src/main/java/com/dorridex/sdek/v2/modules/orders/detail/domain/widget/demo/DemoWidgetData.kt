/*
 * Carries an order's number and optional custom title for the demo widget.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetData

data class DemoWidgetData(
    val orderNumber: String,
    val customOrderTitle: String?
) : WidgetData
