/*
 * Parcelable toolbar data: a title plus back and close button visibility, both visible by default.
 */
package com.dorridex.sdek.core.common.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackAndCloseToolbarViewData(
    val title: String,
    val isGoBackButtonVisible: Boolean = true,
    val isCloseButtonVisible: Boolean = true,
) : Parcelable
