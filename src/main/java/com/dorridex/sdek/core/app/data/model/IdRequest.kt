/*
 * Serializable wrapper for one Long id; NULL is a shared instance with id 0.
 */
package com.dorridex.sdek.core.app.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class IdRequest(val id: Long) : Serializable {
    companion object {
        private const val serialVersionUID = 8183700528765128975L
        var NULL = IdRequest(0)
    }
}
