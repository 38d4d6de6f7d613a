/*
 * Maps status group codes, their sub-status strings and delivery modes to drawable and colour
 * resource ids for the tracing widget, and every function is a stateless lookup. The group colour
 * functions form a chain. The three-argument statusGroupColorResId returns the future colour when
 * isInFuture is true and otherwise defers to the two-argument version. ChronoBarColors reaches
 * that chain for its non-grey bars. For FINAL groups, both the icon and the colour consult the
 * sub-status.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.StatusGroupCode

@StabilityInferred(parameters = 1)
internal object TracingWidgetViewHelper {

    @DrawableRes
    fun statusGroupIconResId(
        statusGroupCode: StatusGroupCode,
        subStatus: String?
    ): Int {
        // This starting value is kept for any code that no branch below matches, and UNKNOWN also
        // maps to this same icon.
        var drawable = R.drawable.ic_status_group_state_courier_in_progress

        when (statusGroupCode) {
            StatusGroupCode.INITIAL -> {
                drawable = R.drawable.ic_status_group_state_initial
            }
            StatusGroupCode.IN_PROGRESS -> {
                drawable = R.drawable.ic_status_group_state_in_progress
            }
            StatusGroupCode.UNKNOWN,
            StatusGroupCode.COURIER_IN_PROGRESS -> {
                drawable = R.drawable.ic_status_group_state_courier_in_progress
            }
            StatusGroupCode.READY_FOR_PICK_UP -> {
                drawable = R.drawable.ic_status_group_state_ready_for_pickup
            }
            StatusGroupCode.FINAL -> {
                drawable = R.drawable.ic_status_group_state_final
                // Only an exact "NOT_RECEIVED" switches to the fail icon; "RECEIVED",
                // "PARTIALLY_RECEIVED", null and any other string keep the plain final icon.
                when (subStatus) {
                    "RECEIVED",
                    "PARTIALLY_RECEIVED" -> {
                        // do nothing
                    }
                    "NOT_RECEIVED" -> {
                        drawable = R.drawable.ic_status_group_state_final_fail
                    }
                }
            }
        }

        return drawable
    }

    @ColorRes
    fun statusGroupColorResId(
        statusGroupCode: StatusGroupCode,
        subStatus: String?,
        isInFuture: Boolean
    ): Int = if (isInFuture) {
        statusGroupFutureColorResId()
    } else {
        statusGroupColorResId(
            statusGroupCode = statusGroupCode,
            subStatus = subStatus
        )
    }

    @ColorRes
    fun statusGroupColorResId(
        statusGroupCode: StatusGroupCode,
        subStatus: String?,
    ): Int = when (statusGroupCode) {
        // Unknown groups resolve to the same colour resource as future groups.
        StatusGroupCode.UNKNOWN -> statusGroupUnknownColorResId()

        StatusGroupCode.INITIAL -> {
            R.color.status_group_initial
        }
        StatusGroupCode.IN_PROGRESS -> {
            R.color.status_group_in_progress
        }
        StatusGroupCode.COURIER_IN_PROGRESS -> {
            R.color.status_group_courier_in_progress
        }
        StatusGroupCode.READY_FOR_PICK_UP -> {
            R.color.status_group_ready_for_pickup
        }
        StatusGroupCode.FINAL -> {
            var color = R.color.status_group_ready_for_final

            // The same rule as for the icon applies: the match is case-sensitive, so only
            // "NOT_RECEIVED" gives the fail colour, and null keeps status_group_ready_for_final.
            when (subStatus) {
                "RECEIVED",
                "PARTIALLY_RECEIVED" -> {
                    // do nothing
                }
                "NOT_RECEIVED" -> {
                    color = R.color.status_group_ready_for_final_fail
                }
            }

            color
        }
    }

    @DrawableRes
    fun deliveryTypeIcon(mode: Order.DeliveryStatus): Int = when (mode) {
        Order.DeliveryStatus.HOME -> {
            R.drawable.ic_tabler_truck_delivery
        }
        Order.DeliveryStatus.PVZ -> {
            R.drawable.ic_tabler_building_skyscraper
        }
        Order.DeliveryStatus.POSTOMATE -> {
            R.drawable.ic_tabler_postamat
        }
    }

    /**
     * ChronoBarColors uses this grey for any bar touching a future group, and it is a separate
     * resource from status_group_future.
     */
    @ColorRes
    fun chronoBarGreyColorResId(): Int = R.color.status_group_chronobar_grey

    @ColorRes
    fun statusGroupFutureColorResId(): Int = R.color.status_group_future

    /**
     * Returns the same resource as statusGroupFutureColorResId.
     */
    @ColorRes
    fun statusGroupUnknownColorResId(): Int = R.color.status_group_future
}
