package com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.model

import androidx.annotation.Keep

import com.dorridex.sdek.core.utils.isNotNullOrBlank

/**
 * Возможное значение сортировки
 *
 * @param key - код значения
 * @param title - заголовок
 */
@Keep
data class SortVariantDto(
    val key: String?,
    val title: String?,
) {
    /**
     * Valid only when both key and title are non-null and non-blank.
     */
    fun isValid() = key.isNotNullOrBlank() && title.isNotNullOrBlank()
}
