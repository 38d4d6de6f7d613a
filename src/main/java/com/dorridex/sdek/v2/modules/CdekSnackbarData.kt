/*
 * Holds the text, optional drawable resources and optional click action for a custom snackbar;
 * Empty has a blank message and is the starting value.
 */
package com.dorridex.sdek.v2.modules

import androidx.annotation.DrawableRes

data class CdekSnackbarData(
    val message: String,
    val description: String? = null,
    @DrawableRes
    val iconId: Int? = null,
    @DrawableRes
    val actionIconId: Int? = null,
    val action: (() -> Unit)? = null
) {
    companion object {
        val Empty = CdekSnackbarData(message = "")
    }
}
