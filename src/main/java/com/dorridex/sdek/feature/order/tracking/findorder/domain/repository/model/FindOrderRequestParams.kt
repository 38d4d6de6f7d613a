/*
 * Pairs a tracking number with a nullable lastDigitsCode, and @Keep shields the class from code
 * shrinking.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.domain.repository.model

import androidx.annotation.Keep

@Keep
data class FindOrderRequestParams(
    val trackingNumber: String,
    val lastDigitsCode: String?
)
