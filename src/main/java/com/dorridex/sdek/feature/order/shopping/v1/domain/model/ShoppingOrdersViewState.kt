package com.dorridex.sdek.feature.order.shopping.v1.domain.model

import androidx.compose.runtime.Immutable

/**
 * The shop orders list as the use case builds it; [createSnapshot] fixes it for the screen.
 */
class ShoppingOrdersViewState(
    val authorizedByPhone: Boolean,
    val loading: Boolean,
    val errorText: String = "",
    val shopping: Shopping? = null
) {
    fun createSnapshot(): ShoppingOrdersViewStateSnapshot = ShoppingOrdersViewStateSnapshot(
        authorizedByPhone = authorizedByPhone,
        loading = loading,
        errorText = errorText,
        orders = shopping?.orders.orEmpty(),
        note = shopping?.note,
        isEmpty = shopping != null && shopping.orders.isEmpty()
    )
}

/**
 * What the screen shows: a guest gets the login prompt, otherwise the shimmer while loading, the
 * error, the empty list screen or the orders.
 */
@Immutable
data class ShoppingOrdersViewStateSnapshot(
    val authorizedByPhone: Boolean,
    val loading: Boolean,
    val errorText: String,
    val orders: List<ShoppingOrder>,
    val note: ShoppingNote?,
    val isEmpty: Boolean
) {
    companion object {
        val NULL = ShoppingOrdersViewState(authorizedByPhone = false, loading = false).createSnapshot()
    }
}
