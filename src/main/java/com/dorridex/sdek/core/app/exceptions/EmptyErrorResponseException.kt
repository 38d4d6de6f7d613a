/*
 * App error carrying the empty-response string resource, tagged with the caller's use case.
 */
package com.dorridex.sdek.core.app.exceptions

import com.dorridex.sdek.core.common.R

class EmptyErrorResponseException(
    useCase: String,
) : AppException(
    errorMessage = R.string.error_empty_response,
    useCase = useCase,
)
