/*
 * Base for error bodies that turn themselves, with the HTTP status, into ServerApiError.
 */
package com.dorridex.sdek.core.app.data.server.model

import com.dorridex.sdek.core.app.exceptions.ServerApiError

abstract class BaseServerErrorDto {
    abstract fun toDomain(httpStatus: Int): ServerApiError
}
