/*
 * Reads and writes an order's recipient through Retrofit and Rx. Every error passes through
 * ServerErrorConverter.handleError before it reaches the caller, while successful values are left
 * untouched.
 */
package com.dorridex.sdek.v2.modules.orders.editperson.data

import com.dorridex.sdek.core.app.data.server.responseparser.ServerErrorConverter
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.PersonData
import com.dorridex.sdek.v2.modules.orders.editperson.domain.repository.EditPersonRepository
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** The server's recipient of an order. */
internal interface EditPersonApi {
    /**
     * The order number fills the {number} path segment; the response is converted into PersonData.
     */
    @GET("api/v2/orders/{number}/recipient")
    fun getRecipient(@Path("number") number: String): Single<PersonData>

    /**
     * Sends the whole PersonData as the request body; the Completable only reports success or
     * failure.
     */
    @PUT("api/v2/orders/{number}/recipient")
    fun updateRecipient(@Path("number") number: String, @Body body: PersonData): Completable
}

/** The recipient through [api]; server errors come as ServerApiException with their alerts. */
internal class EditPersonRepositoryImpl(private val api: EditPersonApi, private val gson: Gson = Gson()) : EditPersonRepository {

    /**
     * The error is swapped for the converter's result; a successful recipient passes through
     * unchanged.
     */
    override fun loadPersonInfo(orderNumber: String): Single<PersonData> =
        api.getRecipient(orderNumber).onErrorResumeNext { Single.error(ServerErrorConverter.handleError(it, gson)) }

    /**
     * Errors are converted the same way as in loadPersonInfo, with the same gson.
     */
    override fun updatePersonInfo(orderId: String, data: PersonData): Completable =
        api.updateRecipient(orderId, data).onErrorResumeNext { Completable.error(ServerErrorConverter.handleError(it, gson)) }
}
