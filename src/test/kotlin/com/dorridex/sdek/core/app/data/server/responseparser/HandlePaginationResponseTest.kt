/*
 * Checks how a pagination response handler turns a successful Retrofit response into a page: the
 * body becomes the items and three headers become the page numbers. The handler is built over a
 * CheckSingleError whose error handler ignores errors, since only successful responses are fed in.
 */
package com.dorridex.sdek.core.app.data.server.responseparser

import com.google.gson.Gson
import okhttp3.Headers.Companion.headersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class HandlePaginationResponseTest {

    @Test
    fun paginationHeadersAreReadAndBadOnesDefaultToZero() {
        // Only createResult is exercised, so the wrapped error checker never sees a failing
        // response here.
        val handler = HandlePaginationResponse(
            CheckSingleError(appServerApiErrorHandler = object : AppServerApiErrorHandler {
                override fun handleError(error: Throwable) = Unit
            }, gson = Gson())
        )
        val page = handler.createResult(
            Response.success(
                listOf("a", "b"),
                headersOf("x-total-pages", "3", "x-total-count", "25", "x-current-page", "2"),
            )
        )
        // The expected numbers come straight from the headers: 3 from x-total-pages, 25 from
        // x-total-count and 2 from x-current-page.
        assertEquals(PaginationRequestResponse(listOf("a", "b"), 3, 25, 2), page)
        // Page 2 of 3 is expected to report that more pages follow.
        assertTrue(page.hasMore)

        val bad = handler.createResult(
            Response.success(emptyList<String>(), headersOf("x-total-pages", "many"))
        )
        // A header that is not a number ("many") and headers that are absent are all expected to
        // give 0 rather than an exception.
        assertEquals(PaginationRequestResponse(emptyList<String>(), 0, 0, 0), bad)
    }
}
