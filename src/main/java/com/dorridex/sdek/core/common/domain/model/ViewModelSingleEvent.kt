package com.dorridex.sdek.core.common.domain.model

/**
 * Wraps a value a view model posts once (navigation, message), so that a re-delivered
 * LiveData value or a recomposition does not act on it twice.
 */
class ViewModelSingleEvent<out T>(private val content: T) {
    private var hasBeenHandled = false

    /** Hands the content out the first time only; later calls get null. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
