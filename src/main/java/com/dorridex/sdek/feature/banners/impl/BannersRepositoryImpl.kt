/*
 * Loads a screen's banners through BannersApi and keeps each mapped result in an in-memory map
 * keyed by screen code. A later request is answered from that map while the stored entry is not
 * expired, with no network call. Otherwise the server's DTO is mapped into ScreenBannersInfo, with
 * defaults for missing fields, and stored on success. Any failure of the request or the mapping
 * reaches the subscriber as LoadBannersError.
 */
package com.dorridex.sdek.feature.banners.impl

import com.dorridex.sdek.feature.banners.domain.model.BannerInfo
import com.dorridex.sdek.feature.banners.domain.model.LoadBannersError
import com.dorridex.sdek.feature.banners.domain.model.ScreenBannersInfo
import com.dorridex.sdek.feature.banners.domain.repository.BannersRepository
import com.dorridex.sdek.feature.banners.domain.repository.model.params.LoadBannersParams
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The banners of a screen, as the server gives them. */
interface BannersApi {
    @GET("api/v2/banners")
    fun loadBanners(@Query("screenCode") screenCode: String): Single<ScreenBannersDto>
}

data class ScreenBannersDto(
    val screenCode: String,
    val isShuffleEnabled: Boolean?,
    val expirationPeriodMin: Int?,
    val banners: List<BannerDto>?
)

data class BannerDto(val uuid: String, val name: String?, val actionLink: String, val imageLink: String)

/**
 * Keeps each screen's banners until they expire; a failed load fails with [LoadBannersError].
 */
class BannersRepositoryImpl(private val api: BannersApi) : BannersRepository {
    /**
     * Both reads and writes lock this map itself, since the success callback may run on a
     * different thread from the caller. An entry is only ever replaced, never removed.
     */
    private val cache = mutableMapOf<String, ScreenBannersInfo>()

    override fun loadBanners(params: LoadBannersParams): Single<ScreenBannersInfo> {
        val cached = synchronized(cache) { cache[params.screenCode] }
        // A stored entry is returned only while isExpired() is false. On a first call or after
        // expiry the server is asked again.
        if (cached != null && !cached.isExpired()) return Single.just(cached)
        // A missing shuffle flag becomes false, a missing list becomes empty and a missing period
        // becomes 0. The cache is written only on success, so a failed reload leaves the old entry
        // in place.
        return api.loadBanners(params.screenCode)
            .map { dto ->
                ScreenBannersInfo(
                    screenCode = dto.screenCode,
                    isShuffleEnabled = dto.isShuffleEnabled ?: false,
                    banners = dto.banners.orEmpty().map { BannerInfo(it.uuid, it.name, it.actionLink, it.imageLink) },
                    expirationPeriodMin = dto.expirationPeriodMin ?: 0,
                    params = params
                )
            }
            .doOnSuccess { synchronized(cache) { cache[params.screenCode] = it } }
            .onErrorResumeNext { Single.error(LoadBannersError(it)) }
    }
}
