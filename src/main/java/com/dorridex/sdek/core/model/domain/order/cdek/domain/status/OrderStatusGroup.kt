package com.dorridex.sdek.core.model.domain.order.cdek.domain.status

/** Where a status group stands against the order's current state. */
enum class EvolutionStage { PAST, CURRENT, FUTURE }

/**
 * One stage group of an order's tracing: its [statusCode], the final result in [subStatusCode]
 * ("RECEIVED", "NOT_RECEIVED", ...), where it stands and the statuses ([roadMap]) the order passed in it.
 * [isInitial] and [isFinal] mark the first and the last group of the order's way.
 */
data class OrderStatusGroup(
    val statusCode: StatusGroupCode,
    val subStatusCode: String?,
    val title: String,
    val stage: EvolutionStage,
    val isInitial: Boolean,
    val isFinal: Boolean,
    val roadMap: List<RoadMapItem>
) {
    val isCurrent: Boolean
        get() = stage == EvolutionStage.CURRENT

    val isFuture: Boolean
        get() = stage == EvolutionStage.FUTURE

    /** One status the order passed: what happened, when and where. */
    data class RoadMapItem(val title: String, val date: String, val city: String?)
}
