package com.dorridex.sdek.feature.order.common.domain.thirdpartyorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a search by order number started.
 */
@Parcelize
enum class FindOrderOrigin : Parcelable {
    TrackOrders,
    AppLink
}
