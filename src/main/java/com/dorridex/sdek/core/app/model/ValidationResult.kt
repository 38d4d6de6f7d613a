package com.dorridex.sdek.core.app.model

/**
 * The outcome of checking a form: the message of each field that failed, by the field's name;
 * valid when none failed.
 */
data class ValidationResult(val fieldErrors: Map<String, String> = emptyMap()) {
    val isValid: Boolean
        get() = fieldErrors.isEmpty()
}
