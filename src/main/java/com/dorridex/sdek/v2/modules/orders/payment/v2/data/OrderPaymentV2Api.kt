package com.dorridex.sdek.v2.modules.orders.payment.v2.data

import com.dorridex.sdek.v2.modules.orders.detail.data.PaymentUrl
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.Prepayment
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.PrepaymentRequestType
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The server's payment of an order's debt: its state, its coupon and points, and its payment page. */
interface OrderPaymentV2Api {
    @GET("api/v2/prepayment/{number}")
    fun getPrepayment(@Path("number") number: String): Single<Prepayment>

    @POST("api/v2/prepayment/{number}")
    fun changePrepayment(@Path("number") number: String, @Body body: PrepaymentRequest): Single<Prepayment>

    @POST("api/v2/prepayment/{number}/payment")
    fun pay(@Path("number") number: String, @Body body: PaymentRequest): Single<PaymentUrl>
}

/** Body of [OrderPaymentV2Api.changePrepayment]: add or delete the coupon, or switch the points. */
data class PrepaymentRequest(val requestType: PrepaymentRequestType, val coupon: String?, val usePoints: Boolean)

/** Body of [OrderPaymentV2Api.pay]: the payer's contacts for the receipt. */
data class PaymentRequest(val email: String?, val phone: String?, val name: String?)
