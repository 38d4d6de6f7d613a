/*
 * Fetches the shopping list from the API as an RxJava Single and maps the response to the domain
 * Shopping model. On failure, the error is converted using the shared Gson instance, passed to the
 * app-wide server error handler, and then emitted again, so subscribers still receive it.
 */
package com.dorridex.sdek.feature.order.shopping.v1.impl.repository

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.data.server.responseparser.ServerErrorConverter
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.Shopping
import com.dorridex.sdek.feature.order.shopping.v1.domain.repository.ShoppingRepository
import com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.ShoppingOrdersApi
import com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.model.toDomain
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

private const val TAG = "TRACKING SHOP: "

internal class ShoppingRepositoryImpl @Inject constructor(
  private val api: ShoppingOrdersApi,
  private val checkSingleError: CheckSingleError
) : ShoppingRepository {

  private val logger = DebugLogger(6, "CdekServicesRep", TAG)

  override fun loadShoppingList(): Single<Shopping> {
    return loadShopping()
  }

  private fun loadShopping(): Single<Shopping> {
    return api.loadShoppingList()
      // converts server errors and reports them before passing them on
      .onErrorResumeNext { throwable ->
        val error = ServerErrorConverter.handleError(throwable, checkSingleError.gson)
        checkSingleError.appServerApiErrorHandler.handleError(error)
        // Emitting the converted error keeps the Single failed, so the map step below never runs
        // for errors and only sees successful responses.
        Single.error(error)
      }
      .map { shoppingListDto ->
        shoppingListDto.toDomain()
      }
  }

}
