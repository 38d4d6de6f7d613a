package com.dorridex.sdek.v2.modules.orders.detail.data

import com.dorridex.sdek.core.model.domain.employeeevaluation.EvaluationForm
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The server's orders by number: the order detail, the order's own name, the employee's rating. */
interface OrderDetailApi {
    @GET("api/v2/orders/{number}")
    fun getOrder(@Path("number") number: String): Single<Order>

    @PUT("api/v2/orders/{number}/title")
    fun renameOrder(@Path("number") number: String, @Body body: RenameOrderRequest): Completable

    @GET("api/v2/orders/{number}/evaluation")
    fun getEvaluationForm(@Path("number") number: String): Single<EvaluationForm>

    @POST("api/v2/orders/{number}/evaluation")
    fun evaluateEmployee(@Path("number") number: String, @Body body: EvaluationRequest): Completable

    @POST("api/v2/orders/{number}/cash-on-delivery/payment")
    fun startCashOnDeliveryPayment(@Path("number") number: String): Single<PaymentUrl>

    @POST("api/v2/orders/{number}/cash-on-delivery/withdrawal")
    fun withdrawCashOnDelivery(@Path("number") number: String): Completable
}

/** Answer of a payment's start (cash on delivery, payment v2): the payment page. */
data class PaymentUrl(val url: String)

/** Body of [OrderDetailApi.evaluateEmployee]: the stars, the blamed criteria's ids, the comment, tips. */
data class EvaluationRequest(val rating: Int, val criteria: List<String>, val comment: String, val tips: Boolean)

/** Body of [OrderDetailApi.renameOrder]. */
data class RenameOrderRequest(val title: String)
