package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

/**
 * The payment screen's requests that change what it shows: the first load, the coupon's check and
 * removal, and the points switch. A failed one is repeated by the same [PrepaymentAction].
 */
enum class PrepaymentRequestType {
    LOAD,
    ADD_COUPON,
    DELETE_COUPON,
    USE_POINTS
}
