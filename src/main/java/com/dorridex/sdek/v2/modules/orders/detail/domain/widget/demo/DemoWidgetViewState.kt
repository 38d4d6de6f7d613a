/*
 * Holds everything the demo widget's view needs to render: its code, order and visibility,
 * collapse flags, the order's number and title, and rename status with any error.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

data class DemoWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    val isCollapsed: Boolean,
    val isCollapseAvailable: Boolean,
    override val isInitialState: Boolean,
    val orderNumber: String,
    val customOrderTitle: String?,
    val isRenameActive: Boolean,
    val isRenameInProgress: Boolean,
    val renameErrorMessage: String?
) : WidgetViewState
