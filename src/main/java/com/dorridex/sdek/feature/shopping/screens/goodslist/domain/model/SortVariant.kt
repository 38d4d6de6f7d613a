package com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model

/**
 * Возможное значение сортировки
 *
 * @param code - код значения
 * @param title - заголовок
 */
data class SortVariant(val code: String, val title: String)
