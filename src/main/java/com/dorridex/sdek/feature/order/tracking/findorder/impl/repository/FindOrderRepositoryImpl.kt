/*
 * Calls the find endpoint with the order number and optional phone digits, and passes the reply
 * through the app's server error check. It then turns the result string into a FindOrderResult.
 * When the server asks for phone digits, the Single ends with a PhoneDigitsRequiredException
 * instead of a result, so callers handle that case in their error path.
 */
package com.dorridex.sdek.feature.order.tracking.findorder.impl.repository

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.feature.order.common.track.domain.model.OrderInfoProvider
import com.dorridex.sdek.feature.order.common.universaltracking.findorder.OrderTrackingInfo
import com.dorridex.sdek.feature.order.tracking.findorder.domain.model.FindOrderResult
import com.dorridex.sdek.feature.order.tracking.findorder.domain.repository.FindOrderRepository
import com.dorridex.sdek.feature.order.tracking.findorder.domain.repository.PhoneDigitsRequiredException
import com.dorridex.sdek.feature.order.tracking.findorder.domain.repository.model.FindOrderRequestParams
import com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api.FindOrderApi
import com.dorridex.sdek.feature.order.tracking.findorder.impl.data.api.model.FindOrderDto
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Holds only the Retrofit API and the response check, with no state between calls.
 */
internal class FindOrderRepositoryImpl @Inject constructor(
    private val api: FindOrderApi,
    private val checkSingleError: CheckSingleError
) : FindOrderRepository {

    /**
     * The error check runs before mapping, so server errors never reach toResult. A throw inside
     * map becomes the returned Single's error. For example, SUCCESS with trackingNumber "123" and
     * no id gives orderId "123". A provider other than THIRD_PARTY counts as Cdek. SUCCESS without
     * an order or number, or any unlisted result string, becomes Unknown.
     */
    override fun findOrder(params: FindOrderRequestParams): Single<FindOrderResult> =
        api.findOrder(trackingNumber = params.trackingNumber, lastDigitsCode = params.lastDigitsCode)
            .compose(checkSingleError<FindOrderDto>())
            .map { it.toResult() }

    /** A result the app does not know, or a success without an order, is Unknown. */
    private fun FindOrderDto.toResult(): FindOrderResult = when (result) {
        "SUCCESS" -> order?.trackingNumber?.let { number ->
            FindOrderResult.Success(
                trackingInfo = OrderTrackingInfo(
                    orderId = order.id ?: number,
                    trackingNumber = number,
                    orderInfoProvider = if (order.provider == "THIRD_PARTY") OrderInfoProvider.ThirdParty else OrderInfoProvider.Cdek
                ),
                statusTitle = statusTitle,
                statusMessage = statusMessage
            )
        } ?: FindOrderResult.Unknown(statusTitle, statusMessage)
        "NOT_FOUND" -> FindOrderResult.NotFound(statusTitle, statusMessage)
        "MANY_FOUND" -> FindOrderResult.ManyFound(statusTitle, statusMessage)
        "OVER_LIMIT" -> FindOrderResult.OverLimit(statusTitle, statusMessage)
        "PHONE_DIGITS_REQUIRED" -> throw PhoneDigitsRequiredException(statusMessage)
        else -> FindOrderResult.Unknown(statusTitle, statusMessage)
    }
}
