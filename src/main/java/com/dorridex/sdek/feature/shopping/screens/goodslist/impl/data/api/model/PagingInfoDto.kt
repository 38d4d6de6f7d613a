package com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.model

import androidx.annotation.Keep

/**
 * Информация о количестве страниц и текущей страницы
 *
 * @param onPage - количество элементов на странице
 * @param pages - количество страниц
 * @param currentPage - текущая страница
 */
@Keep
data class PagingInfoDto(
    val onPage: Int,
    val pages: Int,
    val currentPage: Int,
)
