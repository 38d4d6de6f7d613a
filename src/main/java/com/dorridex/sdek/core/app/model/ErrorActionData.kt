package com.dorridex.sdek.core.app.model

/**
 * An error (or notice) shown with up to two actions, e.g. close and retry.
 */
class ErrorActionData(
    errorMessage: String,
    val primaryAction: ActionData? = null,
    val secondaryAction: ActionData? = null,
) {
    /** The text shown to the user. */
    val message: String = errorMessage
}
