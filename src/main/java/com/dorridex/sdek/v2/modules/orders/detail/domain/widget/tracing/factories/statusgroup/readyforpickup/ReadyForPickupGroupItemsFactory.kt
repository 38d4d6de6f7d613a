/*
 * Builds the view items shown inside a ready-for-pickup status group on the order tracing
 * timeline. create picks one of three builders. The group's isFuture flag is checked first, so a
 * future group gets the same content whether or not the snapshot says it is collapsed. Otherwise
 * the snapshot's isCollapsed chooses the collapsed or expanded builder. Those two differ only in
 * the isGroupCollapsed flag passed to RoadmapFactory, and both put the roadmap item, when one
 * exists, before a 16 dp spacer. Nothing is kept between calls, and every builder returns a newly
 * made list.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.factories.statusgroup.readyforpickup

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.EvolutionStage
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.OrderStatusGroupStateSnapshot
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.StatusGroupViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.addSpacer
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.factories.statusgroup.common.RoadmapFactory

@StabilityInferred(parameters = 1)
object ReadyForPickupGroupItemsFactory {

    /**
     * Example: isFuture = true with isCollapsed = false still gives just the spacer, while
     * isFuture = false with isCollapsed = true gives the collapsed roadmap followed by the spacer.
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

        // A future group gets no roadmap, only a 16 dp spacer, added directly rather than through
        // addSpacer.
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

        // If RoadmapFactory returns null, nothing is added here and the spacer becomes the only
        // item.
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
