/*
 * Loads the offices that the API lists for an order number.
 */
package com.dorridex.sdek.v2.modules.location.domain.interactors.offices

import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.feature.location.office.data.api.OfficesApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/** Loads the offices that an order can go through. */
class LoadOfficesByOrder @Inject constructor(private val api: OfficesApi) {
    /**
     * Each item becomes an Office in the API's order; an error from the API reaches the subscriber
     * unchanged.
     */
    operator fun invoke(orderNumber: String): Single<List<Office>> =
        api.officesByOrder(orderNumber = orderNumber).map { offices -> offices.map { it.toOffice() } }
}
