/*
 * A logout error that wraps the ServerApiException passed to it.
 */
package com.dorridex.sdek.core.app.exceptions

class V1LogoutAuthApiException(e: ServerApiException) : LogoutAuthApiException(e)
