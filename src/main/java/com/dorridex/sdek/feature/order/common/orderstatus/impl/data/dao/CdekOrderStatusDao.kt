/*
 * Keeps the status dictionary in SharedPreferences as Gson JSON, together with the time it was
 * saved. A load returns the types together with an expiry flag.
 */
package com.dorridex.sdek.feature.order.common.orderstatus.impl.data.dao

import android.content.Context
import com.dorridex.sdek.core.app.data.DataExpirationPeriod
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusType
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusTypeData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * Keeps the status dictionary on the device, with the time it was saved, so that a read can tell
 * whether it is older than [DataExpirationPeriod.ORDER_STATUSES].
 */
class CdekOrderStatusDao @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("order_statuses", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun loadOrderStatusTypeData(): OrderStatusTypeData {
        // With nothing saved, the result is empty and expired, so a caller sees it needs the
        // server.
        val json = prefs.getString(KEY_TYPES, null) ?: return OrderStatusTypeData(types = emptyList(), isExpired = true)
        val types: List<OrderStatusType> = gson.fromJson(json, object : TypeToken<List<OrderStatusType>>() {}.type)
        // A missing save time reads as 0, which makes the age the whole current epoch time and so
        // expired.
        val age = System.currentTimeMillis() - prefs.getLong(KEY_SAVED_AT, 0L)
        // Only an age strictly above the period counts as expired; an age exactly equal to it does
        // not.
        return OrderStatusTypeData(types = types, isExpired = age > DataExpirationPeriod.ORDER_STATUSES)
    }

    fun saveOrderStatusTypes(types: List<OrderStatusType>) {
        // Both keys go in one edit, so the list and its save time change together.
        prefs.edit()
            .putString(KEY_TYPES, gson.toJson(types))
            .putLong(KEY_SAVED_AT, System.currentTimeMillis())
            .apply()
    }

    fun clear() {
        // Removes both keys; the next load is then empty and expired.
        prefs.edit().clear().apply()
    }

    internal companion object {
        const val KEY_TYPES = "types"
        const val KEY_SAVED_AT = "savedAt"
    }
}
