/*
 * Turns a Retrofit response that carries a list into a PaginationRequestResponse after the shared
 * Single error check. Page numbers come from response headers and the items come from the body. A
 * missing body is reported as EmptyResponseException.
 */
package com.dorridex.sdek.core.app.data.server.responseparser

import com.dorridex.sdek.core.app.exceptions.EmptyResponseException
import io.reactivex.rxjava3.core.SingleTransformer
import javax.inject.Inject
import retrofit2.Response

class HandlePaginationResponse @Inject constructor(
    val checkSingleError: CheckSingleError
) {
    /**
     * Checks a paged answer for server errors, then reads its page from the pagination headers.
     */
    operator fun <T : Any> invoke(): SingleTransformer<Response<List<T>>, PaginationRequestResponse<T>> =
        SingleTransformer { upstream ->
            upstream.compose(checkSingleError<Response<List<T>>>()).map { createResult(it) }
        }

    /**
     * Reads all three headers first, then pairs them with the body.
     */
    fun <T> createResult(response: Response<List<T>>): PaginationRequestResponse<T> {
        // A missing or non-numeric header becomes 0, so x-total-pages: "abc" gives 0 pages.
        val paginationTotalPages =
            response.headers()["x-total-pages"]?.toIntOrNull() ?: 0
        val paginationTotalCount =
            response.headers()["x-total-count"]?.toIntOrNull() ?: 0
        val paginationCurrentPage =
            response.headers()["x-current-page"]?.toIntOrNull() ?: 0

        // An empty list body is kept as a valid page; only a null body throws.
        return response.body()?.let {
            PaginationRequestResponse(
                items = it,
                paginationTotalPages = paginationTotalPages,
                paginationTotalCount = paginationTotalCount,
                paginationCurrentPage = paginationCurrentPage
            )
        } ?: throw EmptyResponseException("searchCity")
    }
}
