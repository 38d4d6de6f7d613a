/*
 * Picks colour resource ids for the bars drawn above and below a status group on the tracing
 * timeline. Each direction has two overloads. One takes whole groups, returns null when the
 * neighbouring group is missing, and folds both groups' isFuture flags into one boolean. The other
 * takes codes and makes the choice through TracingWidgetViewHelper. A bar next to any future group
 * is grey; otherwise the top bar is coloured by the previous group's code and the bottom bar by
 * this group's own code.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.utils

import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.StatusGroupCode

@StabilityInferred(parameters = 1)
object ChronoBarColors {

    /**
     * Предназначен для отрисовки [com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.StatusGroupViewState.Item.ChronoBar]
     * сверху (chronoBarTopColor).
     *
     * Возвращает null, если предыдущей группы нет.
     */
    fun topChronoBarColorResId(
        groupData: OrderStatusGroup,
        subStatusGroupCode: String?,
        prevGroupData: OrderStatusGroup?
    ): Int? {
        prevGroupData ?: return null

        val isThisOrPrevInFuture = groupData.isFuture || prevGroupData.isFuture

        // The status code comes from prevGroupData, but the sub-status is the caller's
        // subStatusGroupCode, not prevGroupData.subStatusCode.
        return topChronoBarColorResId(
            prevGroupCode = prevGroupData.statusCode,
            subStatusGroupCode = subStatusGroupCode,
            isThisOrPrevInFuture = isThisOrPrevInFuture
        )
    }

    fun topChronoBarColorResId(
        prevGroupCode: StatusGroupCode?,
        subStatusGroupCode: String?,
        isThisOrPrevInFuture: Boolean
    ): Int? {
        prevGroupCode ?: return null

        return if (isThisOrPrevInFuture) {
            TracingWidgetViewHelper.chronoBarGreyColorResId()
        } else {
            // The flag is always false in this branch, so the helper returns the code's own
            // colour; for example, a previous READY_FOR_PICK_UP gives
            // status_group_ready_for_pickup.
            TracingWidgetViewHelper.statusGroupColorResId(
                statusGroupCode = prevGroupCode,
                subStatus = subStatusGroupCode,
                isInFuture = isThisOrPrevInFuture
            )
        }
    }

    /**
     * Предназначен для отрисовки [com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.StatusGroupViewState.Item.ChronoBar]
     * снизу (chronoBarBottomColor).
     *
     * Возвращает null, если следующей группы нет.
     */
    @ColorRes
    fun bottomChronoBarColorResId(
        groupData: OrderStatusGroup,
        nextGroupData: OrderStatusGroup?
    ): Int? {
        nextGroupData ?: return null

        val isThisOrNextInFuture = groupData.isFuture || nextGroupData.isFuture

        // Here both the code and the sub-status come from this group itself.
        return bottomChronoBarColorResId(
            groupStatusCode = groupData.statusCode,
            subStatusGroupCode = groupData.subStatusCode,
            isThisOrNextGroupInFuture = isThisOrNextInFuture
        )
    }

    @ColorRes
    fun bottomChronoBarColorResId(
        groupStatusCode: StatusGroupCode,
        subStatusGroupCode: String?,
        isThisOrNextGroupInFuture: Boolean
    ): Int {
        // Unlike the top overload, this one never returns null, because a group code is always
        // supplied.
        return if (isThisOrNextGroupInFuture) {
            TracingWidgetViewHelper.chronoBarGreyColorResId()
        } else {
            TracingWidgetViewHelper.statusGroupColorResId(
                statusGroupCode = groupStatusCode,
                subStatus = subStatusGroupCode,
                isInFuture = isThisOrNextGroupInFuture
            )
        }
    }
}
