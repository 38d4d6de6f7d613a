package com.dorridex.sdek.core.app.model

/**
 * State of a value being loaded: still loading, loaded ([Success.value]) or failed.
 */
sealed class TheResultState<out T> {
    /** The value is not loaded yet. */
    object Loading : TheResultState<Nothing>()

    /** The loaded value. */
    data class Success<T>(val value: T) : TheResultState<T>()

    /** Loading failed with [error]. */
    data class Error(val error: Throwable) : TheResultState<Nothing>()
}
