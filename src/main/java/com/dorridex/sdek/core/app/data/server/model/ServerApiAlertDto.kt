/*
 * Holds one alert from an error body: optional code and field, required message.
 */
package com.dorridex.sdek.core.app.data.server.model

import androidx.annotation.Keep

@Keep
class ServerApiAlertDto(val code: String?, val field: String?, val message: String)
