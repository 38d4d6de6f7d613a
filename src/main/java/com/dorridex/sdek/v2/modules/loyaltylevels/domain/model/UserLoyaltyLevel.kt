package com.dorridex.sdek.v2.modules.loyaltylevels.domain.model

import androidx.annotation.Keep

/**
 * The user's level in the loyalty programme: its [name], picture and text, the user's delivered
 * orders and those still on their way, the orders that remain to the next level (none at the
 * top), and every level of the programme.
 */
@Keep
data class UserLoyaltyLevel(
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val ordersCount: Int,
    val ordersInProcess: Int,
    val nextLevelName: String?,
    val ordersToNextLevel: Int?,
    val levels: List<LoyaltyLevel>,
)

/** A level of the programme, reached from [ordersFrom] delivered orders. */
@Keep
data class LoyaltyLevel(
    val name: String,
    val ordersFrom: Int,
)
