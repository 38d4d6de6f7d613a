/*
 * Captures the demo widget's state at one moment: its order, visibility and collapse flags, plus
 * rename progress and any rename error message.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateSnapshot

data class DemoWidgetStateSnapshot(
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isCollapsed: Boolean,
    val isRenameActive: Boolean,
    val isRenameInProgress: Boolean,
    val renameErrorMessage: String?
) : WidgetStateSnapshot
