/*
 * A login error that wraps the ServerApiException it is given.
 */
package com.dorridex.sdek.core.app.exceptions

class V2LoginApiException(e: ServerApiException) : LoginException(e)
