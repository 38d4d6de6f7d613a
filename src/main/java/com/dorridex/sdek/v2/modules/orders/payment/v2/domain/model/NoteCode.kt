package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

/**
 * Kind of the note under the payment's widgets: a plain note about the points, or one of the two
 * loyalty programme errors, with which the points can't be shown.
 */
enum class NoteCode {
    INFO,
    LOYALTY_INNER_ERROR,
    LOYALTY_INNER_ERROR_V2
}
