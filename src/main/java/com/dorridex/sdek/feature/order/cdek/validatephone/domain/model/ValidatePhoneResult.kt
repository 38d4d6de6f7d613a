/*
 * Result of phone validation, holding an optional status code and server alerts.
 */
package com.dorridex.sdek.feature.order.cdek.validatephone.domain.model

import com.dorridex.sdek.core.app.exceptions.servererrors.ServerApiAlert

class ValidatePhoneResult(
    private val statusCode: Int? = 0,
    val alerts: List<ServerApiAlert> = emptyList()
)
