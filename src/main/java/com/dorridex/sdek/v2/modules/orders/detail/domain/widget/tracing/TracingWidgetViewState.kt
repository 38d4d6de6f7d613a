/*
 * Turns the tracing widget's snapshot and status groups into the view state that is drawn.
 * createViewState walks the groups in order, finding each group's neighbours and the user's
 * collapse choice by index. groupViewState settles whether a group is collapsed, picks the items
 * factory by the group's status code, and asks the helper objects for its icon, its colour and the
 * two chrono bar colours. The widget is visible only when the snapshot says so and there is at
 * least one group.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing

import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.StatusGroupCode
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.factories.statusgroup.readyforpickup.ReadyForPickupGroupItemsFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.factories.statusgroup.unknown.UnknownGroupItemsFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.utils.ChronoBarColors
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.utils.OrderStatusGroupLogic
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.utils.TracingWidgetViewHelper

/** What the tracing widget draws: its status [groups], first to last. */
data class TracingWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isInitialState: Boolean,
    val groups: List<StatusGroupViewState>
) : WidgetViewState

/**
 * Stateless apart from the widget code, so one factory can build every view state of its widget.
 */
class TracingWidgetViewStateFactory(
    private val widgetCode: String
) : WidgetViewStateFactory<TracingWidgetStateSnapshot, TracingWidgetData, TracingWidgetViewState> {

    override fun createViewState(
        stateSnapshot: TracingWidgetStateSnapshot,
        data: TracingWidgetData?,
        isInitialState: Boolean
    ): TracingWidgetViewState {
        // Missing data counts as no groups, which hides the widget and yields an empty list.
        val groups = data?.groups.orEmpty()
        // With three groups, group 0 gets previous null and next group 1, and group 2 gets
        // previous group 1 and next null. The stored user choice is looked up by the same index,
        // so it applies to whatever group sits at that index.
        return TracingWidgetViewState(
            code = widgetCode,
            widgetOrder = stateSnapshot.widgetOrder,
            isVisible = stateSnapshot.isVisible && groups.isNotEmpty(),
            isInitialState = isInitialState,
            groups = groups.mapIndexed { index, group ->
                groupViewState(index, group, groups.getOrNull(index - 1), groups.getOrNull(index + 1), stateSnapshot.groupStates[index])
            }
        )
    }

    /**
     * A group the user did not touch is collapsed as [OrderStatusGroupLogic] says; one that can't
     * collapse stays as it starts. Its content comes from the factory of its code: the ready-for-
     * pickup group has its own, every other group the plain roadmap of [UnknownGroupItemsFactory]
     * (the first commit holds no other group factory).
     */
    private fun groupViewState(
        index: Int,
        group: OrderStatusGroup,
        previous: OrderStatusGroup?,
        next: OrderStatusGroup?,
        userState: OrderStatusGroupStateSnapshot?
    ): StatusGroupViewState {
        val isCollapseAvailable = OrderStatusGroupLogic.isCollapseAvailable(group)
        // For example, a stored collapsed = true on a group whose isCollapseAvailable is false
        // fails the takeIf, and the default snapshot is used instead.
        val groupState = userState?.takeIf { isCollapseAvailable }
            ?: OrderStatusGroupStateSnapshot(isCollapsed = OrderStatusGroupLogic.isCollapsedByDefault(group))
        // Both factories get the next group's stage (null for the last group) and the collapse
        // state settled above.
        val content = when (group.statusCode) {
            StatusGroupCode.READY_FOR_PICK_UP -> ReadyForPickupGroupItemsFactory.create(group, next?.stage, groupState)
            else -> UnknownGroupItemsFactory.create(group, next?.stage, groupState)
        }
        // The top bar colour uses the previous group and its sub-status code, both null for the
        // first group. The bottom colour uses the next group, which is null for the last.
        return StatusGroupViewState(
            index = index,
            title = group.title,
            iconResId = TracingWidgetViewHelper.statusGroupIconResId(group.statusCode, group.subStatusCode),
            colorResId = TracingWidgetViewHelper.statusGroupColorResId(group.statusCode, group.subStatusCode, group.isFuture),
            chronoBar = StatusGroupViewState.Item.ChronoBar(
                chronoBarTopColor = ChronoBarColors.topChronoBarColorResId(group, previous?.subStatusCode, previous),
                chronoBarBottomColor = ChronoBarColors.bottomChronoBarColorResId(group, next)
            ),
            isCollapsed = groupState.isCollapsed,
            isCollapseAvailable = isCollapseAvailable,
            content = content
        )
    }
}
