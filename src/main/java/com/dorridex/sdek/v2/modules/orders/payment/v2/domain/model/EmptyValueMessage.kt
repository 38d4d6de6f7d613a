package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

import android.content.Context
import com.dorridex.sdek.apk.R

/**
 * Received message which explains that user should define value.
 */
internal class EmptyValueMessage(
    private val context: Context
) : () -> String {

    /**
     * Looked up on each call, so the text follows the context's current resources.
     */
    override fun invoke(): String =
        context.getString(R.string.value_is_empty)
}
