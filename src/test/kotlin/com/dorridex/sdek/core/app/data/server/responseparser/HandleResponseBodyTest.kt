/*
 * Checks that the response-body transformer turns an HTTP error response into a failed Single
 * carrying the server's error, and reports that same error to the app's error handler exactly
 * once.
 */
package com.dorridex.sdek.core.app.data.server.responseparser

import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Response

class HandleResponseBodyTest {

    @Test
    fun errorResponseFailsWithTheServersErrorAndReportsIt() {
        // Collects every error passed to the handler, so the test can check both the count and the
        // identity.
        val reported = mutableListOf<Throwable>()
        val handle = HandleResponseBody(
            appServerApiErrorHandler = object : AppServerApiErrorHandler {
                override fun handleError(error: Throwable) {
                    reported += error
                }
            },
            gson = Gson(),
        )
        val body = """{"status":404,"error":"No such file"}""".toResponseBody("application/json".toMediaType())

        // Single.just runs with no scheduler, so the error callback has already run when subscribe
        // returns and failure can be read directly.
        var failure: Throwable? = null
        Single.just(Response.error<okhttp3.ResponseBody>(404, body))
            .compose(handle.invoke("loadPdf"))
            .subscribe({}, { failure = it })

        // The code and message are read from the JSON error body: status 404 and "No such file".
        val error = failure as ServerApiException
        assertEquals(404, error.code)
        assertEquals("No such file", error.errorMessage)
        // single() also fails if the error was reported more than once.
        assertSame(error, reported.single())
    }
}
