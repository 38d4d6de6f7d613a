/*
 * App error with a fixed message; every other AppException argument keeps its default.
 */
package com.dorridex.sdek.core.app.exceptions

class FcmInfoIsNotValidException : AppException(
    message = "Fcm is not supported or invalid fcmInfo",
)
