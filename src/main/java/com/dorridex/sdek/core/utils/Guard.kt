package com.dorridex.sdek.core.utils

/**
 * Precondition checks for Java code, failing fast with a readable message.
 */
object Guard {
    /** Throws IllegalArgumentException with [message] when [value] is null. */
    @JvmStatic
    fun assertNotNull(value: Any?, message: String) {
        requireNotNull(value) { message }
    }
}
