package com.dorridex.sdek.feature.order.cdek.track.domain.repository

import com.dorridex.sdek.feature.order.cdek.track.domain.repository.model.LoadStoredOrdersResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The orders the tracking tab lists: the numbers stored on the device (found by number) and, for a
 * logged-in user, the user's own orders, less those the user deleted from the list.
 */
internal interface TrackOrdersRepository {
    fun loadStoredOrders(): Single<LoadStoredOrdersResult>

    /** Stores a found order's number, so the list shows it. */
    fun addOrder(trackingNumber: String): Completable

    /** Takes the order off the list; a user's own order stays hidden until it is found again. */
    fun deleteOrder(trackingNumber: String): Completable
}
