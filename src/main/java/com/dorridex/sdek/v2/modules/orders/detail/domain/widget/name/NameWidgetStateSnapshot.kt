/*
 * Name widget state snapshot: order, visibility, collapse, title edit mode, a running rename and
 * its last error message.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateSnapshot

data class NameWidgetStateSnapshot(
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isCollapsed: Boolean,
    val isRenameActive: Boolean,
    val isRenameInProgress: Boolean,
    val renameErrorMessage: String?
) : WidgetStateSnapshot
