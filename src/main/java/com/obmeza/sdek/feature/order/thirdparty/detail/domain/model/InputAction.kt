package com.obmeza.sdek.feature.order.thirdparty.detail.domain.model

/**
 * What the user does on the third-party order's screen.
 */
sealed interface InputAction {
    /** Opens the delivery service's own tracking page. */
    object OpenWeb : InputAction

    /** Shares the order's number and its last status as text. */
    object Share : InputAction

    /** Sends the rating of the tracking: thumbs up ([isPositive]) or down, with a [comment]. */
    data class Rate(val comment: String, val isPositive: Boolean) : InputAction
}
