package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup

/**
 * The responsibility of the class is to offer utility functions
 * for checking the possibility of collapse or expand group.
 *
 * @see [com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup]
 */
@StabilityInferred(parameters = 1)
object OrderStatusGroupLogic {

    /**
     * Initial, current and final groups start expanded; every other group starts collapsed.
     */
    fun isExpandedByDefault(
        group: OrderStatusGroup

    ) = group.isInitial || group.isCurrent || group.isFinal

    fun isCollapsedByDefault(
        group: OrderStatusGroup

    ) = !isExpandedByDefault(group)

    /**
     * An initial group can collapse only while it is current, and a final group only once it is
     * not current. Any other group can collapse only if its roadmap has entries. A group that is
     * both initial and final follows the initial rule.
     */
    fun isCollapseAvailable(
        group: OrderStatusGroup

    ) = if (group.isInitial) {
        group.isCurrent
    } else if (group.isFinal) {
        !group.isCurrent
    } else {
        group.roadMap.isNotEmpty()
    }
}
