package com.dorridex.sdek.feature.order.tracking.findorder.domain.repository

import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.FindOrderResult
import com.dorridex.sdek.feature.order.tracking.findorder.domain.repository.model.FindOrderRequestParams
import io.reactivex.rxjava3.core.Single

/**
 * Finds an order by number on the server.
 */
interface FindOrderRepository {
    /** Fails with [PhoneDigitsRequiredException] when the server asks for the recipient's phone digits. */
    fun findOrder(params: FindOrderRequestParams): Single<FindOrderResult>
}

/** The server asks for the last digits of the recipient's phone before it shows the order; [message] says why. */
class PhoneDigitsRequiredException(override val message: String?) : Exception(message)
