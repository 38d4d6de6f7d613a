package com.dorridex.sdek.v2.modules.orders.detail.domain.model.events

/** Events from order operations (rename, evaluation loading), not tied to one widget. */
sealed interface DomainEvent : OrderDetailEvent {
    /** The order rename request was sent. */
    object RenameStarted : DomainEvent

    /** The order rename request finished; [error] is null on success. */
    data class RenameCompleted(val error: Throwable?) : DomainEvent

    /** The employee evaluation began loading. */
    object LoadingEvaluationStarted : DomainEvent

    /** The employee evaluation finished loading. */
    object LoadingEvaluationCompleted : DomainEvent
}
