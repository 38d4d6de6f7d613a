/*
 * Describes what the evaluation widget shows: its code, position, visibility, loading flag, the
 * employee evaluation title and the remaining-time text.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

data class EvaluationWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    private val isCollapsed: Boolean,
    private val isCollapseAvailable: Boolean,
    override val isInitialState: Boolean,
    val isLoading: Boolean,
    val employeeValue: String,
    val timer: String
) : WidgetViewState
