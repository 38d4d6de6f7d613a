/*
 * Holds the widget's position, visibility, collapse flag and loading flag, which the view state
 * factory reads when building the view state.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateSnapshot

data class EvaluationWidgetStateSnapshot(
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isCollapsed: Boolean,
    val isLoading: Boolean
) : WidgetStateSnapshot
