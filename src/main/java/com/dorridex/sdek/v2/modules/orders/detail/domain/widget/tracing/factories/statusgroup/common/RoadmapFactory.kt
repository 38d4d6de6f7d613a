package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.factories.statusgroup.common

import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.EvolutionStage
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.StatusGroupViewState

/** Builds the roadmap of a status group: its statuses, the latest first. */
object RoadmapFactory {

    /**
     * A collapsed group shows only its latest status, an expanded one all of them; a group without
     * statuses has no roadmap (null). The line after the last status is grey while the next group
     * is still to come (or there is none).
     */
    fun create(
        groupData: OrderStatusGroup,
        isGroupCollapsed: Boolean,
        nextGroupStatusStage: EvolutionStage?
    ): StatusGroupViewState.Item.Roadmap? {
        if (groupData.roadMap.isEmpty()) return null
        val points = groupData.roadMap.asReversed()
        return StatusGroupViewState.Item.Roadmap(
            points = if (isGroupCollapsed) points.take(1) else points,
            isLastLineGrey = nextGroupStatusStage == null || nextGroupStatusStage == EvolutionStage.FUTURE
        )
    }
}
