/*
 * Loads the offices within a radius of a map point and turns each API item into an Office.
 */
package com.dorridex.sdek.v2.modules.location.domain.interactors.offices

import com.dorridex.sdek.core.model.domain.location.GeoLocation
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.feature.location.office.data.api.OfficesApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/** Loads the offices around a map centre. */
class LoadOfficesByLocation @Inject constructor(private val api: OfficesApi) {
    /**
     * Without a radius, RADIUS (10,000 metres) is used; items keep the API's order, and an empty
     * answer gives an empty list.
     */
    operator fun invoke(center: GeoLocation, radius: Int = RADIUS): Single<List<Office>> =
        api.officesByLocation(latitude = center.latitude, longitude = center.longitude, radius = radius)
            .map { offices -> offices.map { it.toOffice() } }

    companion object {
        /** Metres around the centre that a load covers. */
        const val RADIUS = 10_000
    }
}
