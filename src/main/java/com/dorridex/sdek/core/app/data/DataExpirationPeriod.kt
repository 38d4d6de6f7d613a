package com.dorridex.sdek.core.app.data

/**
 * How long loaded data stays fresh before it is loaded again, in milliseconds.
 */
object DataExpirationPeriod {
    const val SHOPPING_ORDERS: Long = 5 * 60 * 1000L
    const val ORDER_STATUSES: Long = 24 * 60 * 60 * 1000L
}
