package com.dorridex.sdek.feature.order.shopping.v1.domain.model

/**
 * The logged-in user's shop orders, with the server's note about them, if any.
 */
data class Shopping(
    val orders: List<ShoppingOrder>,
    val note: ShoppingNote?
)

data class ShoppingNote(
    val noteCode: String,
    val title: String,
    val message: String,
    val url: String?
)

/**
 * One shop order; its detail page is a web page at [orderDetailUrl].
 */
data class ShoppingOrder(
    val orderNumber: String,
    val orderDetailUrl: String,
    val status: ShoppingStatus,
    val toCity: String
)

data class ShoppingStatus(
    val statusCode: StatusCode,
    val statusText: String
)

/** The shop's order states; a code the app does not know is OTHER. */
enum class StatusCode {
    PENDING,
    PROCESSING,
    COMPLETED,
    CANCELED,
    OTHER;

    companion object {
        fun of(code: String?): StatusCode = entries.firstOrNull { it.name == code } ?: OTHER
    }
}
