/*
 * Uses the same string resource as EmptyErrorResponseException and tags it with the caller's use
 * case.
 */
package com.dorridex.sdek.core.app.exceptions

import com.dorridex.sdek.core.common.R

class EmptyResponseException(
    useCase: String,
) : AppException(
    errorMessage = R.string.error_empty_response,
    useCase = useCase,
)
