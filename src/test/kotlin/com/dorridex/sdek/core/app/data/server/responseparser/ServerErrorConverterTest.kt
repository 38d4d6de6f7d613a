/*
 * Checks that ServerErrorConverter turns an HttpException into the app's exception types, and that
 * ErrorsHelperImpl builds the text the user sees from such an exception. A 400 keeps the body's
 * own code and its list of messages, while a 500 becomes the dedicated Error500ApiException that
 * still carries the body's message.
 */
package com.dorridex.sdek.core.app.data.server.responseparser

import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelperImpl
import com.dorridex.sdek.core.app.exceptions.Error500ApiException
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/**
 * Robolectric supplies the application context that ResourcesProvider needs.
 */
@RunWith(RobolectricTestRunner::class)
class ServerErrorConverterTest {

    /**
     * Wraps a JSON body in the HttpException that Retrofit raises for a non-2xx response.
     */
    private fun httpError(code: Int, body: String) = HttpException(
        Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun errorBodyBecomesServerApiExceptionWhoseTextTheUserSees() {
        val gson = Gson()
        val error = ServerErrorConverter.handleError(
            httpError(400, """{"statusCode":1001,"errors":["Wrong phone","Too short"]}"""), gson
        ) as ServerApiException
        // The exception's code is the statusCode from the body (1001), not the HTTP status, which
        // is kept apart as 400.
        assertEquals(1001, error.code)
        assertEquals(400, error.serverApiError?.httpStatusCode)

        val helper = ErrorsHelperImpl(
            ResourcesProvider(ApplicationProvider.getApplicationContext()),
            AppProperties(isDebugEnabled = false, serverAddress = ""),
        )
        // Without strict mode every message of the errors array is shown, one per line; strict
        // mode keeps only the first one.
        assertEquals("Wrong phone\nToo short", helper.errorMessage(error))
        assertEquals("Wrong phone", helper.errorMessage(error, strictMode = true))

        // A 500 body with a single "error" field still gives a ServerApiException, of the 500
        // subtype, whose message is that field.
        val error500 = ServerErrorConverter.handleError(httpError(500, """{"error":"Server down"}"""), gson)
        assertTrue(error500 is Error500ApiException)
        assertEquals("Server down", (error500 as ServerApiException).errorMessage)
    }
}
