/*
 * Supplies a map from order status code to status type, reading the cached list from the DAO and
 * falling back to the network API when the cache holds none. When cached types exist but are
 * marked expired, they are still returned at once while a background refresh downloads the list,
 * keeps only valid entries, converts them and saves them to the DAO. The disposable field lets
 * only one such refresh run at a time. Network errors are converted, reported to the app-wide
 * server error handler and rethrown.
 */
package com.dorridex.sdek.feature.order.common.orderstatus.impl

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.core.app.data.server.responseparser.ServerErrorConverter
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusType
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusTypeData
import com.dorridex.sdek.feature.order.common.orderstatus.domain.repository.StatusesRepository
import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.api.CdekOrdersStatusesApi
import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.api.model.toDomain
import com.dorridex.sdek.feature.order.common.orderstatus.impl.data.dao.CdekOrderStatusDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Implementation of the StatusesRepository interface
 */
internal class StatusesRepositoryImpl @Inject constructor(
    private val cdekOrderStatusDao: CdekOrderStatusDao,
    private val cdekOrdersStatusesApi: CdekOrdersStatusesApi,
    private val checkSingleError: CheckSingleError
) : StatusesRepository {

    /**
     * Starts disposed so that the first expired read is allowed to launch a refresh.
     */
    private var updateStatusDataDisposable = Disposable.disposed()

    /**
     * Built once at construction; a subscriber arriving after a load has finished starts a new DAO
     * read rather than reusing the earlier map.
     */
    private val orderStatusMapObservable = createOrderStatusMapObservable()

    override fun getOrderStatusMap(): Single<Map<String, OrderStatusType>> {
        return orderStatusMapObservable.firstOrError()
    }

    /**
     * Clears only the persisted data and runs on the subscriber's thread when subscribed.
     */
    override fun clear(): Completable = Completable.fromAction {
        cdekOrderStatusDao.clear()
    }

    // One status data load is shared between concurrent subscribers via publish.refCount
    private fun createOrderStatusMapObservable(): Observable<Map<String, OrderStatusType>> {
        // The DAO read runs on the io scheduler; the 50 ms delay then moves emission to the
        // computation scheduler.
        return Single.fromCallable<OrderStatusTypeData> {
            cdekOrderStatusDao.loadOrderStatusTypeData()
        }
            .subscribeOn(Schedulers.io())
            .delay(50L, TimeUnit.MILLISECONDS)
            .flatMap {
                when {
                    // An empty cache makes the caller wait for the network load, and a network
                    // failure reaches getOrderStatusMap subscribers as an error.
                    it.types.isEmpty() -> createOrderStatusMap()
                    it.types.isNotEmpty() -> {
                        // The refresh is fire-and-forget: the stale types are returned now, and
                        // only later reads see the new cache.
                        if (it.isExpired) updateStatusData()
                        Single.just(it.types.associateBy { it.code })
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            .toObservable()
            .publish()
            .refCount()
    }

    private fun updateStatusData() {
        // Once the refresh succeeds or fails, its observer reports disposed, so a later expired
        // read can start another.
        if (updateStatusDataDisposable.isDisposed) {
            updateStatusDataDisposable = createOrderStatusMap()
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it) })
        }
    }

    private fun createOrderStatusMap(): Single<Map<String, OrderStatusType>> = loadOrderStatusTypes()
        .map {
            // An empty response leaves the cache untouched, but the returned map is empty.
            if (it.isNotEmpty()) {
                cdekOrderStatusDao.saveOrderStatusTypes(it)
            }
            // For a duplicated code, associateBy keeps the last entry.
            it.associateBy { it.code }
        }

    private fun loadOrderStatusTypes(): Single<List<OrderStatusType>> {
        return cdekOrdersStatusesApi.getOrderStatusTypes()
            .compose {
                // The handler is called only for its side effects, and the converted error still
                // fails the Single.
                it.onErrorResumeNext { throwable ->
                    val error = ServerErrorConverter.handleError(throwable, checkSingleError.gson)
                    val serverApiException = (error as? ServerApiException ?: error)
                    checkSingleError.appServerApiErrorHandler.handleError(serverApiException)
                    Single.error(serverApiException)
                }
            }
            .map { it.filter { dto -> dto.isValid() } }
            .map { orderStatusTypeDtoList -> orderStatusTypeDtoList.map { it.toDomain() } }
    }
}
