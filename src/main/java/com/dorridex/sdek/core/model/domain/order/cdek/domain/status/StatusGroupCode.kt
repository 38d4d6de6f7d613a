package com.dorridex.sdek.core.model.domain.order.cdek.domain.status

/**
 * Stage groups of an order's tracing, from creation to the final state.
 */
enum class StatusGroupCode {
    INITIAL,
    IN_PROGRESS,
    COURIER_IN_PROGRESS,
    READY_FOR_PICK_UP,
    FINAL,
    UNKNOWN
}
