/*
 * Holds the final values handed to the widget output. Its texts are non-null, since the view state
 * factory replaces missing order fields with empty strings or defaults.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

class SendReceivePvzWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    private val isCollapsed: Boolean,
    private val isCollapseAvailable: Boolean,
    override val isInitialState: Boolean,
    val status: String,
    val officeAddress: String,
    val workingTime: String,
    val isOpen: Boolean
) : WidgetViewState
