package com.obmeza.sdek.feature.order.thirdparty.detail.domain.model

/**
 * The tracking of an order that another carrier delivers: its [status] code, the carrier, the
 * countries, the status timeline (newest first) and the order's parameters.
 */
data class ThirdPartyOrderDetail(
    val trackingNumber: String,
    val status: String,
    val inTransitDescription: String,
    val deliveryService: DeliveryService,
    val originalCountry: Country,
    val destinationCountry: Country,
    val statusList: List<TrackingStatus>,
    val parameters: List<Parameter>
) {
    /** The carrier and the address of its own tracking page. */
    data class DeliveryService(val name: String, val url: String?, val logo: String?)

    data class Country(val name: String)

    /** One step of the timeline; its date and place may be unknown. */
    data class TrackingStatus(val title: String, val date: String?, val location: String?)

    data class Parameter(val title: String, val value: String)

    companion object {
        val EMPTY = ThirdPartyOrderDetail(
            trackingNumber = "",
            status = "",
            inTransitDescription = "",
            deliveryService = DeliveryService(name = "", url = null, logo = null),
            originalCountry = Country(""),
            destinationCountry = Country(""),
            statusList = emptyList(),
            parameters = emptyList()
        )
    }
}
