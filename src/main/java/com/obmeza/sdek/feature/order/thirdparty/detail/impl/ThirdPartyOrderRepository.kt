package com.obmeza.sdek.feature.order.thirdparty.detail.impl

import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.ThirdPartyOrderDetail
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Tracking of orders that other carriers deliver, and its rating. */
interface ThirdPartyOrderApi {
    /**
     * Retrofit puts the tracking number into the path and encodes it as a path segment.
     */
    @GET("api/v2/tracking/third-party/{trackingNumber}")
    fun loadOrder(@Path("trackingNumber") trackingNumber: String): Single<ThirdPartyOrderDto>

    /**
     * The rating travels as the request body through the Retrofit instance's converter, and the
     * reply is read back as the same type.
     */
    @POST("api/v2/tracking/third-party/{trackingNumber}/rating")
    fun rate(@Path("trackingNumber") trackingNumber: String, @Body rating: ThirdPartyRatingDto): Single<ThirdPartyRatingDto>
}

data class ThirdPartyOrderDto(
    val trackingNumber: String,
    val status: String?,
    val inTransitDescription: String?,
    val deliveryService: DeliveryServiceDto?,
    val originalCountry: CountryDto?,
    val destinationCountry: CountryDto?,
    val statusList: List<StatusDto>?,
    val parameters: List<ParameterDto>?
) {
    data class DeliveryServiceDto(val name: String?, val url: String?, val logo: String?)
    data class CountryDto(val name: String?)
    data class StatusDto(val title: String, val date: String?, val location: String?)
    data class ParameterDto(val title: String, val value: String)

    /** Missing parts become empty, which the screen shows as unknown. */
    fun toDomain() = ThirdPartyOrderDetail(
        trackingNumber = trackingNumber,
        status = status.orEmpty(),
        inTransitDescription = inTransitDescription.orEmpty(),
        deliveryService = ThirdPartyOrderDetail.DeliveryService(
            name = deliveryService?.name.orEmpty(), url = deliveryService?.url, logo = deliveryService?.logo
        ),
        originalCountry = ThirdPartyOrderDetail.Country(originalCountry?.name.orEmpty()),
        destinationCountry = ThirdPartyOrderDetail.Country(destinationCountry?.name.orEmpty()),
        statusList = statusList.orEmpty().map { ThirdPartyOrderDetail.TrackingStatus(it.title, it.date, it.location) },
        parameters = parameters.orEmpty().map { ThirdPartyOrderDetail.Parameter(it.title, it.value) }
    )
}

/** A rating of the tracking: thumbs up or down, with a comment that may be empty. */
data class ThirdPartyRatingDto(val positive: Boolean, val comment: String)

/** Loads a third-party order's tracking and sends its rating, with the app's error handling. */
class ThirdPartyOrderRepository(
    private val api: ThirdPartyOrderApi,
    private val checkSingleError: CheckSingleError
) {
    fun loadOrder(trackingNumber: String): Single<ThirdPartyOrderDetail> =
        api.loadOrder(trackingNumber).compose(checkSingleError<ThirdPartyOrderDto>()).map { it.toDomain() }

    /**
     * The explicit type argument ties the transformer to the rating reply. Unlike loadOrder, the
     * reply is not mapped to a domain type.
     */
    fun rate(trackingNumber: String, isPositive: Boolean, comment: String): Single<ThirdPartyRatingDto> =
        api.rate(trackingNumber, ThirdPartyRatingDto(positive = isPositive, comment = comment))
            .compose(checkSingleError<ThirdPartyRatingDto>())
}
