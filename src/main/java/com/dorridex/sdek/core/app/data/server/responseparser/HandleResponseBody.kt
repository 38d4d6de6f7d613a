/*
 * Turns each Response into its body or one error, and the when below checks its cases in order. A
 * successful response with a body yields the body; a successful one without a body fails. A failed
 * response with no error body fails, and a failed one with an error body is converted and
 * reported.
 */
package com.dorridex.sdek.core.app.data.server.responseparser

import com.dorridex.sdek.core.app.exceptions.EmptyResponseException
import com.dorridex.sdek.core.app.exceptions.HandleResponseException
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Unwraps the body of a raw Retrofit [Response] (e.g. a file download): an error response becomes
 * the server's error, reported to the app-wide handler; a missing body fails for [useCase].
 */
class HandleResponseBody @Inject constructor(
    private val appServerApiErrorHandler: AppServerApiErrorHandler,
    private val gson: Gson,
) {
    fun invoke(useCase: String): SingleTransformer<Response<ResponseBody>, ResponseBody> =
        SingleTransformer { upstream ->
            upstream.flatMap { response ->
                val body = response.body()
                val errorBody = response.errorBody()
                when {
                    response.isSuccessful && body != null -> Single.just(body)
                    // isSuccessful covers codes 200 to 299, so a 204 with no body fails here with
                    // EmptyResponseException naming the use case.
                    response.isSuccessful -> Single.error(EmptyResponseException(useCase))
                    errorBody == null -> Single.error(HandleResponseException(useCase))
                    else -> {
                        val error = ServerErrorConverter.errorBodyToError(
                            statusCode = response.code(),
                            errorBody = errorBody,
                            defaultException = retrofit2.HttpException(response),
                            gson = gson,
                        )
                        // Only this branch reports to the app-wide handler; the empty-body and
                        // missing-error-body failures reach the caller unreported.
                        appServerApiErrorHandler.handleError(error)
                        Single.error(error)
                    }
                }
            }
        }
}
