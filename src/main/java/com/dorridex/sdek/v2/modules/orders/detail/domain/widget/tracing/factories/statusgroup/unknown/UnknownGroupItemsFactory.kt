/*
 * Builds the view items for a status group whose code is unknown, with the same branching as the
 * ready-for-pickup factory. A future group yields only a spacer; otherwise the snapshot's
 * collapsed flag picks between two builders. The collapsed and expanded builders produce identical
 * lists apart from the isGroupCollapsed value handed to RoadmapFactory. Each list is the roadmap
 * item, if RoadmapFactory returns one, followed by a 16 dp spacer. The object holds no state, so
 * create can be called repeatedly with any snapshot.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.factories.statusgroup.unknown

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.EvolutionStage
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.OrderStatusGroupStateSnapshot
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.StatusGroupViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.addSpacer
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.factories.statusgroup.common.RoadmapFactory

/**
 * Content factory for the group in [StatusGroupCode.UNKNOWN] state.
 */
@StabilityInferred(parameters = 1)
object UnknownGroupItemsFactory {

    /**
     * isFuture wins over the collapsed state, so a future group is never given a roadmap, even
     * when the snapshot reports it expanded.
     */
    fun create(
        groupData: OrderStatusGroup,
        nextGroupStatusStage: EvolutionStage?,
        groupState: OrderStatusGroupStateSnapshot
    ): StatusGroupViewState.ViewStateItems =
        if (groupData.isFuture) {
            createFutureContent()
        } else if (groupState.isCollapsed) {
            createCollapsedContent(
                groupData = groupData,
                nextGroupStatusStage = nextGroupStatusStage
            )
        } else {
            createExpandedContent(
                groupData = groupData,
                nextGroupStatusStage = nextGroupStatusStage
            )
        }

    @Suppress("UnusedPrivateMember")
    private fun createFutureContent(): StatusGroupViewState.ViewStateItems {
        val items = mutableListOf<StatusGroupViewState.Item>()

        // The spacer is added directly here, while the other two builders use the addSpacer helper
        // with the same 16 dp size.
        items.add(
            StatusGroupViewState.Item.Spacer(
                sizeDp = 16
            )
        )

        return StatusGroupViewState.ViewStateItems(
            items = items
        )
    }

    private fun createCollapsedContent(
        groupData: OrderStatusGroup,
        nextGroupStatusStage: EvolutionStage?
    ): StatusGroupViewState.ViewStateItems {
        val items = mutableListOf<StatusGroupViewState.Item>()

        // RoadmapFactory may return null, in which case ?.let adds nothing and the list holds only
        // the spacer.
        RoadmapFactory.create(
            groupData = groupData,
            isGroupCollapsed = true,
            nextGroupStatusStage = nextGroupStatusStage
        )?.let(items::add)

        items.addSpacer(
            sizeDp = 16
        )

        return StatusGroupViewState.ViewStateItems(
            items = items
        )
    }

    private fun createExpandedContent(
        groupData: OrderStatusGroup,
        nextGroupStatusStage: EvolutionStage?
    ): StatusGroupViewState.ViewStateItems {
        val items = mutableListOf<StatusGroupViewState.Item>()

        RoadmapFactory.create(
            groupData = groupData,
            isGroupCollapsed = false,
            nextGroupStatusStage = nextGroupStatusStage
        )?.let(items::add)

        items.addSpacer(
            sizeDp = 16
        )

        return StatusGroupViewState.ViewStateItems(
            items = items
        )
    }
}
