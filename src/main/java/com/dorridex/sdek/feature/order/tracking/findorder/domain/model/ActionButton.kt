/*
 * Models the buttons a find-order screen can offer as a closed set of variants, each holding only
 * its display label, so handlers can branch on it with an exhaustive when.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.domain.model

import androidx.compose.runtime.internal.StabilityInferred

sealed class ActionButton {
    /**
     * Each variant fills this from its constructor, so the label is never null.
     */
    abstract val text: String

    @StabilityInferred(parameters = 1)
    data class Retry(override val text: String) : ActionButton()

    /** Для возврата на авторизацию */
    @StabilityInferred(parameters = 1)
    data class Login(override val text: String) : ActionButton()

    @StabilityInferred(parameters = 1)
    data class Close(override val text: String) : ActionButton()

    @StabilityInferred(parameters = 1)
    data class ConfirmPhoneDigits(override val text: String) : ActionButton()

    @StabilityInferred(parameters = 1)
    data class SendResponse(override val text: String) : ActionButton()
}
