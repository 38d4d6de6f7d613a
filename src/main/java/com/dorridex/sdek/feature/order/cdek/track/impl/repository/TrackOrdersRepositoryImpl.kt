package com.dorridex.sdek.feature.order.cdek.track.impl.repository

import android.content.Context
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.feature.order.cdek.track.domain.repository.TrackOrdersRepository
import com.dorridex.sdek.feature.order.cdek.track.domain.repository.model.LoadStoredOrdersResult
import com.dorridex.sdek.feature.order.cdek.track.impl.data.api.TrackOrdersApi
import com.dorridex.sdek.feature.order.cdek.track.impl.data.api.model.toDomain
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Keeps the stored and the deleted (ignored) numbers on the device; the orders' tracking info
 * comes from the server each time the list loads.
 */
internal class TrackOrdersRepositoryImpl @Inject constructor(
    context: Context,
    private val api: TrackOrdersApi,
    private val checkSingleError: CheckSingleError
) : TrackOrdersRepository {
    private val prefs = context.getSharedPreferences("track_orders", Context.MODE_PRIVATE)

    override fun loadStoredOrders(): Single<LoadStoredOrdersResult> {
        val stored = numbers(KEY_STORED)
        return api.loadOrders(numbers = stored.joinToString(","))
            .compose(checkSingleError<com.dorridex.sdek.feature.order.cdek.track.impl.data.api.model.TrackOrdersDto>())
            .map { dto ->
                val ignored = numbers(KEY_IGNORED)
                val orders = dto.orders.orEmpty().map { it.toDomain() }.filter { it.trackingNumber !in ignored }
                // The user's own order may also be stored by number: it is listed once.
                val distinct = orders.distinctBy { it.trackingNumber to it.orderInfoProvider }
                LoadStoredOrdersResult(orders = distinct, hasDuplicates = distinct.size != orders.size)
            }
    }

    override fun addOrder(trackingNumber: String): Completable = Completable.fromAction {
        save(KEY_STORED, numbers(KEY_STORED) + trackingNumber)
        save(KEY_IGNORED, numbers(KEY_IGNORED) - trackingNumber)
    }

    override fun deleteOrder(trackingNumber: String): Completable = Completable.fromAction {
        save(KEY_STORED, numbers(KEY_STORED) - trackingNumber)
        save(KEY_IGNORED, numbers(KEY_IGNORED) + trackingNumber)
    }

    /** Stored in the order they were added, so the list keeps that order. */
    private fun numbers(key: String): List<String> =
        prefs.getString(key, null)?.split(',')?.filter { it.isNotEmpty() }.orEmpty()

    private fun save(key: String, numbers: List<String>) {
        prefs.edit().putString(key, numbers.distinct().joinToString(",")).apply()
    }

    private companion object {
        const val KEY_STORED = "stored"
        const val KEY_IGNORED = "ignored"
    }
}
