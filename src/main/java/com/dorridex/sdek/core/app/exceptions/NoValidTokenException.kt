/*
 * Auth error with a fixed message; all other arguments keep AuthException's defaults.
 */
package com.dorridex.sdek.core.app.exceptions

class NoValidTokenException : AuthException(
    message = "Отсутствует сохранённый токен",
)
