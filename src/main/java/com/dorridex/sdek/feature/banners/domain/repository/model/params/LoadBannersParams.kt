package com.dorridex.sdek.feature.banners.domain.repository.model.params

/** Which screen's banners to load. */
data class LoadBannersParams(val screenCode: String)
