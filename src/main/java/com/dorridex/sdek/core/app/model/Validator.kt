package com.dorridex.sdek.core.app.model

/**
 * Collects field errors by code while a form is checked; at most one error per field.
 */
class Validator {
    private val errors = LinkedHashMap<String, ValidatorResult.Item>()

    /** The errors found so far. */
    val result: ValidatorResult
        get() = ValidatorResult(errors.values.toList())

    /** Sets the error of field [code], replacing an earlier one. */
    fun addError(code: String, message: String) {
        errors[code] = ValidatorResult.Item(code = code, message = message)
    }

    /** Clears the error of field [code]. */
    fun removeError(code: String) {
        errors.remove(code)
    }

    /** Sets [errorMessage] for field [code] when [value] is blank, else clears its error. */
    fun checkNotEmptyOrClear(value: String?, errorMessage: String, code: String) {
        if (value.isNullOrBlank()) addError(code = code, message = errorMessage) else removeError(code = code)
    }
}
