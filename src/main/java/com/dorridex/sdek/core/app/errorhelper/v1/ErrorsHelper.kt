package com.dorridex.sdek.core.app.errorhelper.v1

/**
 * Turns errors into user-facing text. The overloads differ in fallback: built-in string resources,
 * a caller-supplied default, or caller-supplied text with debug details appended.
 */
interface ErrorsHelper {
    /**
     * Generates an error message to the ui based on an error that occurred during api calls
     *
     * @param error - occurred error
     * @param strictMode - if we use [error.errorMessageStrict] for response message
     */
    fun errorMessage(error: Throwable, strictMode: Boolean = false): String

    /**
     * Generates an error message to the ui based on an error,
     * falling back to [defaultErrorMessage] when the error gives no message
     *
     * @param error - occurred error
     * @param defaultErrorMessage - default message
     * @param strictMode - if we use [error.errorMessageStrict] for response message
     */
    fun errorMessage(error: Throwable, defaultErrorMessage: String, strictMode: Boolean = false): String

    /**
     * Generates an error message to the ui based on an error and errorText
     *
     * @param errorText - occurred errorText
     * @param error - occurred error
     */
    fun errorMessage(errorText: String, error: Throwable): String
}
