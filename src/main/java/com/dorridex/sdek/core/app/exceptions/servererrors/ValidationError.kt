/*
 * Groups a server validation response's optional error strings, alerts and warnings into one
 * value.
 */
package com.dorridex.sdek.core.app.exceptions.servererrors

data class ValidationError(
    private val errors: List<String>?,
    private val alerts: List<ServerApiAlert>?,
    private val warnings: List<String>?
)
