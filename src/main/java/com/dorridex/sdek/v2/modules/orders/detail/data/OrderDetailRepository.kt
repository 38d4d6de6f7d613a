package com.dorridex.sdek.v2.modules.orders.detail.data

import com.dorridex.sdek.core.app.data.server.responseparser.ServerErrorConverter
import com.dorridex.sdek.core.model.domain.employeeevaluation.EvaluationForm
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Loads and renames orders and rates their employees; server errors come as ServerApiException
 * with the server's texts.
 */
class OrderDetailRepository(private val api: OrderDetailApi, private val gson: Gson = Gson()) {

    fun loadOrder(number: String): Single<Order> = api.getOrder(number).serverErrors()

    fun renameOrder(number: String, title: String): Completable =
        api.renameOrder(number, RenameOrderRequest(title)).serverErrors()

    fun loadEvaluationForm(number: String): Single<EvaluationForm> = api.getEvaluationForm(number).serverErrors()

    fun evaluateEmployee(number: String, request: EvaluationRequest): Completable =
        api.evaluateEmployee(number, request).serverErrors()

    /** The payment page of the order's cash on delivery. */
    fun startCashOnDeliveryPayment(number: String): Single<String> =
        api.startCashOnDeliveryPayment(number).map { it.url }.serverErrors()

    /** Takes back the cash on delivery already paid. */
    fun withdrawCashOnDelivery(number: String): Completable = api.withdrawCashOnDelivery(number).serverErrors()

    private fun <T : Any> Single<T>.serverErrors() =
        onErrorResumeNext { Single.error(ServerErrorConverter.handleError(it, gson)) }

    private fun Completable.serverErrors() =
        onErrorResumeNext { Completable.error(ServerErrorConverter.handleError(it, gson)) }
}
