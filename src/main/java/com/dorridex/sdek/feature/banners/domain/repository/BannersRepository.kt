package com.dorridex.sdek.feature.banners.domain.repository

import com.dorridex.sdek.feature.banners.domain.model.ScreenBannersInfo
import com.dorridex.sdek.feature.banners.domain.repository.model.params.LoadBannersParams
import io.reactivex.rxjava3.core.Single

/** The banners of a screen, kept until their expiration period passes. */
interface BannersRepository {
    fun loadBanners(params: LoadBannersParams): Single<ScreenBannersInfo>
}
