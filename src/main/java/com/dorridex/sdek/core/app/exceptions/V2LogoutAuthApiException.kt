/*
 * A logout error that wraps the ServerApiException passed to it.
 */
package com.dorridex.sdek.core.app.exceptions

class V2LogoutAuthApiException(e: ServerApiException) : LogoutAuthApiException(e)
