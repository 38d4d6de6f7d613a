package com.dorridex.sdek.v2.modules.orders.payment.v2.data

import com.dorridex.sdek.core.app.data.server.responseparser.ServerErrorConverter
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.Prepayment
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentRequestType
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single

/**
 * Loads and changes the payment of an order's debt and asks for its payment page; server errors
 * come as ServerApiException with the server's texts.
 */
class OrderPaymentV2Repository(private val api: OrderPaymentV2Api, private val gson: Gson = Gson()) {

    fun load(number: String): Single<Prepayment> = api.getPrepayment(number).serverErrors()

    fun change(number: String, type: PrepaymentRequestType, coupon: String?, usePoints: Boolean): Single<Prepayment> =
        api.changePrepayment(number, PrepaymentRequest(type, coupon, usePoints)).serverErrors()

    fun pay(number: String, request: PaymentRequest): Single<String> = api.pay(number, request).map { it.url }.serverErrors()

    private fun <T : Any> Single<T>.serverErrors() =
        onErrorResumeNext { Single.error(ServerErrorConverter.handleError(it, gson)) }
}
