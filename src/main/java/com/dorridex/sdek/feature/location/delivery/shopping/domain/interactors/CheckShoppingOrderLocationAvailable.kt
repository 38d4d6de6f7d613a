package com.dorridex.sdek.feature.location.delivery.shopping.domain.interactors

import javax.inject.Inject

/**
 * Checks whether a shopping order can be delivered to a location. The offices map takes it, but
 * none of its jobs in this build opens the map for a shopping order, so it has no checks yet.
 */
class CheckShoppingOrderLocationAvailable @Inject constructor()
