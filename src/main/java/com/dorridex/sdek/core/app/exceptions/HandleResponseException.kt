/*
 * App error carrying the handle-response string resource, tagged with the caller's use case.
 */
package com.dorridex.sdek.core.app.exceptions

import com.dorridex.sdek.core.common.R

class HandleResponseException(
    useCase: String,
) : AppException(
    errorMessage = R.string.error_handle_response,
    useCase = useCase,
)
